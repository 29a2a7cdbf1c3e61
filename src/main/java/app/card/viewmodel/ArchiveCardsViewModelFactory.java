/*
 * Supplies CardArchiveViewModel objects through Dagger's Factory interface. create wraps seven
 * providers in a factory, and each get call pulls one value from every provider, in constructor
 * order, and passes them to newInstance. newInstance calls the view model constructor directly, so
 * it also serves callers that already hold the seven dependencies and need no providers. The
 * factory keeps no state beyond its final provider fields, so one instance can serve any number of
 * get calls.
 */
package app.card.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics.event.EventLogger;
import app.cards.archive.ActiveCardsRepository;
import app.cards.archive.ArchiveOperationsRepository;
import app.cards.archive.ArchivedCardsRepository2;
import app.cards.archive.AllCardRepository;
import app.cards.selection.CardFilter;
import app.cards.selection.CardErrorMapper;

public final class ArchiveCardsViewModelFactory implements Factory<CardArchiveViewModel> {
    private final Provider<ActiveCardsRepository> activeRepositoryProvider;
    private final Provider<ArchivedCardsRepository2> archiveRepositoryProvider;
    private final Provider<AllCardRepository> allCardRepositoryProvider;
    private final Provider<ArchiveOperationsRepository> archiveOperationsRepositoryProvider;
    private final Provider<CardFilter> mapAllCardsUseCaseTypeProvider;
    private final Provider<CardErrorMapper> getCardsErrorTypeProvider;
    private final Provider<EventLogger> logCardsAnalyticsUseCaseProvider;

    /**
     * Private, so instances come only from create. The providers are stored as given with no null
     * check, so a null provider fails only later, when get calls it.
     */
    private ArchiveCardsViewModelFactory(
            Provider<ActiveCardsRepository> provider,
            Provider<ArchivedCardsRepository2> provider2,
            Provider<AllCardRepository> provider3,
            Provider<ArchiveOperationsRepository> provider4,
            Provider<CardFilter> provider5,
            Provider<CardErrorMapper> provider6,
            Provider<EventLogger> provider7) {
        activeRepositoryProvider = provider;
        archiveRepositoryProvider = provider2;
        allCardRepositoryProvider = provider3;
        archiveOperationsRepositoryProvider = provider4;
        mapAllCardsUseCaseTypeProvider = provider5;
        getCardsErrorTypeProvider = provider6;
        logCardsAnalyticsUseCaseProvider = provider7;
    }

    /**
     * Static entry point that takes the same seven providers in the same order as the constructor
     * and forwards them unchanged.
     */
    public static ArchiveCardsViewModelFactory create(
            Provider<ActiveCardsRepository> provider,
            Provider<ArchivedCardsRepository2> provider2,
            Provider<AllCardRepository> provider3,
            Provider<ArchiveOperationsRepository> provider4,
            Provider<CardFilter> provider5,
            Provider<CardErrorMapper> provider6,
            Provider<EventLogger> provider7) {
        return new ArchiveCardsViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static CardArchiveViewModel newInstance(
            ActiveCardsRepository activeCardsRepository,
            ArchivedCardsRepository2 archiveRepository,
            AllCardRepository allCardRepository,
            ArchiveOperationsRepository archiveOperationsRepository,
            CardFilter mapAllCardsUseCaseType,
            CardErrorMapper getCardsErrorType,
            EventLogger logCardsAnalyticsUseCase) {
        // Arguments follow the view model constructor's order, with the all-cards repository third
        // and the archive operations repository fourth. The card details factory in this package
        // puts these two the other way round.
        return new CardArchiveViewModel(activeCardsRepository, archiveRepository, allCardRepository, archiveOperationsRepository, mapAllCardsUseCaseType, getCardsErrorType, logCardsAnalyticsUseCase);
    }

    @Override
    public CardArchiveViewModel get() {
        // Resolves every provider on each call, in the order newInstance expects. Whether two view
        // models share the same dependency objects depends on how each provider was bound, not on
        // this factory.
        return newInstance(
                activeRepositoryProvider.get(),
                archiveRepositoryProvider.get(),
                allCardRepositoryProvider.get(),
                archiveOperationsRepositoryProvider.get(),
                mapAllCardsUseCaseTypeProvider.get(),
                getCardsErrorTypeProvider.get(),
                logCardsAnalyticsUseCaseProvider.get()
        );
    }
}
