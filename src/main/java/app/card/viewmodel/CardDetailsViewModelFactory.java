/*
 * Supplies CardDetailsViewModel objects through Dagger's Factory interface. create stores seven
 * providers, and get asks each one for a value and hands all seven to newInstance, which calls the
 * view model constructor in that same order. Besides the card repositories, the view model
 * receives a data source for revealed card details, a ResultCallback and an event logger. The only
 * state is the final provider fields, so a single factory can build any number of view models.
 */
package app.card.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.contactless.payment.ResultCallback;
import app.analytics.event.EventLogger;
import app.cards.archive.ActiveCardsRepository;
import app.cards.archive.ArchiveOperationsRepository;
import app.cards.archive.ArchivedCardsRepository2;
import app.cards.archive.AllCardRepository;
import app.cards.selection.RevealedCardDetailsDataSource;

public final class CardDetailsViewModelFactory implements Factory<CardDetailsViewModel> {
    private final Provider<ActiveCardsRepository> activeRepositoryProvider;
    private final Provider<ArchivedCardsRepository2> archiveRepositoryProvider;
    private final Provider<ArchiveOperationsRepository> archiveOperationsRepositoryProvider;
    private final Provider<AllCardRepository> allCardRepositoryProvider;
    private final Provider<RevealedCardDetailsDataSource> revealedCardDetailsRemoteDataSourceProvider;
    private final Provider<ResultCallback> networkErrorUseCaseProvider;
    private final Provider<EventLogger> logCardsAnalyticsUseCaseProvider;

    /**
     * Private, so create is the only way in. The fields are set in parameter order and no argument
     * is checked, so a null provider surfaces as an exception from get.
     */
    private CardDetailsViewModelFactory(
            Provider<ActiveCardsRepository> provider,
            Provider<ArchivedCardsRepository2> provider2,
            Provider<ArchiveOperationsRepository> provider3,
            Provider<AllCardRepository> provider4,
            Provider<RevealedCardDetailsDataSource> provider5,
            Provider<ResultCallback> provider6,
            Provider<EventLogger> provider7) {
        activeRepositoryProvider = provider;
        archiveRepositoryProvider = provider2;
        archiveOperationsRepositoryProvider = provider3;
        allCardRepositoryProvider = provider4;
        revealedCardDetailsRemoteDataSourceProvider = provider5;
        networkErrorUseCaseProvider = provider6;
        logCardsAnalyticsUseCaseProvider = provider7;
    }

    public static CardDetailsViewModelFactory create(
            Provider<ActiveCardsRepository> provider,
            Provider<ArchivedCardsRepository2> provider2,
            Provider<ArchiveOperationsRepository> provider3,
            Provider<AllCardRepository> provider4,
            Provider<RevealedCardDetailsDataSource> provider5,
            Provider<ResultCallback> provider6,
            Provider<EventLogger> provider7) {
        return new CardDetailsViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Lets callers that already hold all seven dependencies build the view model without
     * providers. Here the archive operations repository comes third and the all-cards repository
     * fourth, unlike in the archive screen's factory.
     */
    public static CardDetailsViewModel newInstance(
            ActiveCardsRepository activeCardsRepository,
            ArchivedCardsRepository2 archiveCardsRepository,
            ArchiveOperationsRepository archiveOperationsRepository,
            AllCardRepository allCardRepository,
            RevealedCardDetailsDataSource revealedCardDetailsDataSource,
            ResultCallback resultError,
            EventLogger eventLogger) {
        // The ResultCallback goes into the slot named resultError, sixth of the seven.
        return new CardDetailsViewModel(activeCardsRepository, archiveCardsRepository, archiveOperationsRepository, allCardRepository, revealedCardDetailsDataSource, resultError, eventLogger);
    }

    @Override
    public CardDetailsViewModel get() {
        // Every get call reads all seven providers anew, in parameter order. Whether two view
        // models share a dependency is decided by each provider's binding, not here.
        return newInstance(
                activeRepositoryProvider.get(),
                archiveRepositoryProvider.get(),
                archiveOperationsRepositoryProvider.get(),
                allCardRepositoryProvider.get(),
                revealedCardDetailsRemoteDataSourceProvider.get(),
                networkErrorUseCaseProvider.get(),
                logCardsAnalyticsUseCaseProvider.get()
        );
    }
}
