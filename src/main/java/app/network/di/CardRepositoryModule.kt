/*
 * Dagger module providing the issuer content repository and the source built on it, both scoped
 * @Singleton.
 */
package app.network.di

import android.content.Context
import app.analytics2.AnalyticsHelper
import app.contactless.payment.IssuerContentInteractor
import app.contactless.payment.IssuerContentSource
import app.factory.IssuerContentRepository
import app.factory.IssuerContentRepository2
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object CardRepositoryModule {
    @Provides
    @Singleton
    fun provideCardRepository(
        @ApplicationContext context: Context,
         analyticsHelper: AnalyticsHelper
    ): IssuerContentRepository {
        // Built with the application context, so the repository holds no activity.
        return IssuerContentRepository2(
            context,
            analyticsHelper
        )
    }

    @Provides
    @Singleton
    fun provideCardService(
        repository: IssuerContentRepository
    ): IssuerContentSource {
        return IssuerContentInteractor(repository)
    }
}
