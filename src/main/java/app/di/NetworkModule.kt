package app.di

import auth.login.OtpApiService
import retrofit2.Retrofit

/** The sign-in module's Retrofit services (see OtpApiServiceFactory). */
class NetworkModule {
    companion object {
        fun provideOtpApiService(retrofit: Retrofit): OtpApiService = retrofit.create(OtpApiService::class.java)
    }
}
