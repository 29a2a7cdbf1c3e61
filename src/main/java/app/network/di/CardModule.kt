/*
 * Wires the card feature into the application-wide Hilt graph. A Retrofit-built CardService is the
 * root: CardRepositoryImpl, CardQueryRepository and CardArchiveRepository each receive it, and the
 * latter two also share the RepositoryResponseHandler. Separately, FinalUrlResolver is built from
 * AnalyticsHelper and exposed as UrlTransformer. No binding here is scoped, so Dagger calls the
 * provider again for each injection.
 */
package app.network.di

import app.analytics2.AnalyticsHelper
import app.remote.api.CardService
import app.contactless.payment.FinalUrlResolver
import app.contactless.payment.UrlTransformer
import app.card.flow.CardArchiveRemoteService
import app.card.flow.CardArchiveRepository
import app.card.flow.CardQueryRepository
import app.card.flow.CardQueryService
import app.network.handler.RepositoryResponseHandler
import app.core.network.repository.CardRepository
import app.factory.CardRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object CardModule {

    @Provides
    fun provideCardRepository(cardApi: CardService): CardRepository {
        return CardRepositoryImpl(cardApi)
    }

    @Provides
    fun provideCardApi(retrofit: Retrofit): CardService {
        return retrofit.create(CardService::class.java)
    }

    /**
     * Query and archive providers take identical inputs and differ only in the implementation and
     * interface they return.
     */
    @Provides
    fun provideCardDataSource(
        cardApi: CardService,
        restApiResponseHandler: RepositoryResponseHandler
    ): CardQueryService {
        return CardQueryRepository(cardApi, restApiResponseHandler)
    }

    @Provides
    fun provideCardAnalytics(analyticsHelper: AnalyticsHelper): UrlTransformer {
        return FinalUrlResolver(analyticsHelper)
    }

    @Provides
    fun provideCardSyncHandler(
        cardApi: CardService,
        restApiResponseHandler: RepositoryResponseHandler
    ): CardArchiveRemoteService {
        return CardArchiveRepository(cardApi, restApiResponseHandler)
    }
}
