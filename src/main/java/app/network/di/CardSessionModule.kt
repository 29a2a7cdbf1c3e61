/*
 * Binds CardSessionStore to a single CardSessionStoreImpl shared by every injection point.
 */
package app.network.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import app.network.crypto.CardSessionStore
import app.crypto.CardSessionStoreImpl

@Module
object CardSessionModule {

    @Provides
    @Singleton
    fun provideCardSessionStore(): CardSessionStore = CardSessionStoreImpl()


}
