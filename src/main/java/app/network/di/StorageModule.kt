/*
 * Provides FAQ storage as singletons: one FaqFileSource, built from the application Context,
 * serves as the FaqRepository inside the single FaqInteractor exposed as TypeListLoader.
 */
package app.network.di

import android.content.Context
import app.contactless.payment.FaqInteractor
import app.contactless.payment.TypeListLoader
import app.factory.FaqFileSource
import app.factory.FaqRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object StorageModule {

    @Provides
    @Singleton
    fun provideSettingsRepository(repository: FaqRepository): TypeListLoader {
        return FaqInteractor(repository)
    }


    @Provides
    @Singleton
    fun provideLocalDataSource(@ApplicationContext context: Context): FaqRepository {
        return FaqFileSource(context)
    }
}
