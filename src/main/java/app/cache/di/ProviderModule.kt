package app.cache.di

import app.config2.CardMockController
import app.config2.NoOpCardMockController
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ProviderModule {

    /**
     * The card mock controller of this build: the no-op one, so card flows always use the real
     * server's data (mocks are a debug-build tool).
     */
    @Provides
    @Singleton
    fun provideCache(): CardMockController = NoOpCardMockController
}
