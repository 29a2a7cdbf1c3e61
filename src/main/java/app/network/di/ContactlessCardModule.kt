/*
 * Supplies the contactless card API and its repository. The API is a Retrofit proxy made from the
 * unqualified Retrofit, and it is wrapped in ContactlessCardRepositoryImpl behind
 * ProxyCardService.
 */
package app.network.di

import dagger.Module
import dagger.Provides

import app.factory.ContactlessCardRepositoryImpl
import app.factory.ProxyCardService
import app.remote.api.ContactlessCardApi

import retrofit2.Retrofit

@Module
object ContactlessCardModule {

    /**
     * No scope annotation, so each injection gets a new repository instance.
     */
    @Provides
    fun provideContactlessCardRepository(
        contactlessCardApi: ContactlessCardApi
    ): ProxyCardService {
        return ContactlessCardRepositoryImpl(contactlessCardApi)
    }

    @Provides
    fun provideContactlessCardApi(
        retrofit: Retrofit
    ): ContactlessCardApi {
        // Retrofit builds the interface proxy from its annotations.
        return retrofit.create(ContactlessCardApi::class.java)
    }
}
