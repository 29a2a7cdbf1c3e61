/*
 * Dagger module that builds the card repositories as singletons from a remote service, the IO
 * dispatcher and, for most, an analytics helper. The active and archived repositories are also
 * added to a multibound set of Clearable. It does this by casting the interface binding back to
 * its concrete class. The card details repository takes both of those singletons, so it uses the
 * same instances that sit in the Clearable set.
 */
package app.cards.di

import app.analytics2.AnalyticsHelper
import app.card.flow.CardDetailsUseCase
import app.card.flow.CardArchiveRemoteService
import app.card.flow.CardQueryService
import app.cards.archive.ActiveCardsRepository
import app.cards.archive.ActiveCardsViewModel
import app.cards.archive.AllCardRepository
import app.cards.archive.ArchivedCardsRepository
import app.cards.archive.ArchivedCardsRepository2
import app.cards.archive.CardArchiveRepository
import app.cards.archive.CardDetailsRepositoryImpl
import app.cards.archive.MerchantListRepository
import app.cards.archive.MerchantRepository
import app.cards.archive.ArchiveOperationsRepository
import app.core.di3.Clearable
import app.common.di.IoDispatcher
import app.crypto.Encryptor
import app.remote.api.CardService
import app.usecase.merchant.MerchantListRemoteService
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
object CardsModule {

    /**
     * The binding is typed as ArchivedCardsRepository2 while the concrete class is
     * ArchivedCardsRepository.
     */
    @Provides
    @Singleton
    fun provideArchivedCardsRepository(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        cardsRemoteService: CardQueryService,
        analyticsHelper: AnalyticsHelper,
    ): ArchivedCardsRepository2 {
        // The constructor takes the service first, then the dispatcher, then analytics, not the
        // parameter order.
        return ArchivedCardsRepository(cardsRemoteService, ioDispatcher, analyticsHelper)
    }

    @Provides
    @Singleton
    fun provideCardArchiveRepository(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        cardArchiveRemoteService: CardArchiveRemoteService,
        analyticsHelper: AnalyticsHelper,
    ): ArchiveOperationsRepository {
        return CardArchiveRepository(cardArchiveRemoteService, ioDispatcher, analyticsHelper)
    }

    /**
     * Unscoped, but it returns the singleton repository, so the set holds the same object as the
     * rest of the graph.
     */
    @Provides
    @IntoSet
    fun provideArchivedCardsIntoSet(repo: ArchivedCardsRepository2): Clearable {
        // The cast works only while ArchivedCardsRepository2 is bound to ArchivedCardsRepository
        // above; any other binding throws ClassCastException when the set is built.
        return repo as ArchivedCardsRepository
    }

    @Provides
    @IntoSet
    fun provideActiveCardsIntoSet(repo: ActiveCardsRepository): Clearable {
        // Same pattern: the cast needs ActiveCardsRepository to be bound to ActiveCardsViewModel
        // below.
        return repo as ActiveCardsViewModel
    }

    @Provides
    @Singleton
    fun provideActiveCardsRepository(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        cardsRemoteService: CardQueryService,
        analyticsHelper: AnalyticsHelper,
    ): ActiveCardsRepository {
        // Shares the CardQueryService singleton with the archived repository.
        return ActiveCardsViewModel(cardsRemoteService, ioDispatcher, analyticsHelper)
    }

    @Provides
    @Singleton
    fun provideMerchantListRepository(
        getMerchantListRemoteService: MerchantListRemoteService,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): MerchantRepository {
        // Unlike the other repositories, this one gets no analytics helper.
        return MerchantListRepository(getMerchantListRemoteService, ioDispatcher)
    }


    /**
     * The constructor order differs from the parameter list: API and query service first, the two
     * repositories in the middle, dispatcher and analytics last.
     */
    @Provides
    @Singleton
    fun provideCardDetailsRepository(
        activeCardsRepository: ActiveCardsRepository,
        archivedCardsRepository: ArchivedCardsRepository2,
        cardApi: CardService,
        cardsRemoteService: CardQueryService,
        cardUnmaskDetailsUseCase: CardDetailsUseCase,
        encryptor: Encryptor,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        analyticsHelper: AnalyticsHelper,
    ): AllCardRepository =
        CardDetailsRepositoryImpl(
            cardApi,
            cardsRemoteService,
            cardUnmaskDetailsUseCase,
            activeCardsRepository,
            archivedCardsRepository,
            encryptor,
            ioDispatcher,
            analyticsHelper
        )
}
