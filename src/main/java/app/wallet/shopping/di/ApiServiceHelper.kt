/*
 * Builds the shop's ApiService from a Retrofit instance the caller has configured.
 */
package app.wallet.shopping.di

import app.remote.api.ApiService
import retrofit2.Retrofit

/** Makes the shop's Retrofit service. */
class ApiServiceHelper {
    companion object {
        fun createApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
    }
}
