/*
 * Builds the login chain in the singleton component. Retrofit creates TokenService,
 * LoginRepositoryImpl wraps it as TokenValidationApi, and LoginDataSource combines that with
 * RepositoryResponseHandler.
 */
package app.network.di

import app.remote.api.TokenService
import app.contactless.payment.LoginDataSource
import app.network.handler.RepositoryResponseHandler
import app.factory.LoginRepositoryImpl
import app.factory.TokenValidationApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object LoginModule {

    @Provides
    fun provideLoginApi(retrofit: Retrofit): TokenService {
        return retrofit.create(TokenService::class.java)
    }

    @Provides
    fun provideLoginRepository(loginApi: TokenService): TokenValidationApi {
        return LoginRepositoryImpl(loginApi)
    }

    /**
     * The binding is unscoped, so every consumer gets its own LoginDataSource, and its
     * TokenValidationApi is rebuilt for each request as well.
     */
    @Provides
    fun provideLoginUseCase(
        loginRepository: TokenValidationApi,
        apiResponseHandler: RepositoryResponseHandler
    ): LoginDataSource {
        return LoginDataSource(loginRepository, apiResponseHandler)
    }
}
