/*
 * Dagger module creating MerchantApi from the injected Retrofit and wrapping it with the response
 * handler in MerchantListRepository, exposed as MerchantListRemoteService.
 */
package app.network.di

import app.network.handler.RepositoryResponseHandler
import app.remote.api.MerchantApi
import app.usecase.merchant.MerchantListRemoteService
import app.usecase.merchant.MerchantListRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object MerchantApiModule {

    @Provides
    fun provideMerchantApi(retrofit: Retrofit): MerchantApi {
        return retrofit.create(MerchantApi::class.java)
    }

    @Provides
    fun provideMerchantService(
        merchantApi: MerchantApi,
        restApiResponseHandler: RepositoryResponseHandler
    ): MerchantListRemoteService {
        return MerchantListRepository(merchantApi, restApiResponseHandler)
    }
}
