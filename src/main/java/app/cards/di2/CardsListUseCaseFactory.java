/*
 * Produces a CardListViewModel from seven inputs: active, archived and all-card repositories, an
 * error mapper, a card filter, archive operations and an event logger. create stores the seven
 * providers. Each get() draws one value from every provider and passes them through the static
 * provideCardsListUseCase to CardsModule.INSTANCE.provideCardListViewModel, which fails on a null
 * result. No state is kept beyond the providers.
 */
package app.cards.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics.event.EventLogger;
import app.cards.archive.ActiveCardsRepository;
import app.cards.archive.AllCardRepository;
import app.cards.archive.ArchiveOperationsRepository;
import app.cards.archive.ArchivedCardsRepository2;
import app.cards.selection.CardErrorMapper;
import app.cards.selection.CardFilter;
import app.card.viewmodel.CardListViewModel;

public final class CardsListUseCaseFactory implements Factory<CardListViewModel> {
  /**
   * Each provider is consulted on every get(), so the view model receives whatever its binding
   * supplies at that moment.
   */
  private final Provider<ActiveCardsRepository> activeCardsRepositoryTypeProvider;

  private final Provider<ArchivedCardsRepository2> archivedCardsRepositoryTypeProvider;

  private final Provider<CardErrorMapper> getCardsErrorTypeProvider;

  private final Provider<CardFilter> mapAllCardsUseCaseTypeProvider;

  private final Provider<ArchiveOperationsRepository> archiveOperationsRepositoryTypeProvider;

  private final Provider<AllCardRepository> allCardRepositoryTypeProvider;

  private final Provider<EventLogger> logCardsAnalyticsUseCaseProvider;

  /**
   * Only create calls this; nothing is fetched from the providers until get().
   */
  private CardsListUseCaseFactory(
      Provider<ActiveCardsRepository> activeCardsRepositoryTypeProvider,
      Provider<ArchivedCardsRepository2> archivedCardsRepositoryTypeProvider,
      Provider<CardErrorMapper> getCardsErrorTypeProvider,
      Provider<CardFilter> mapAllCardsUseCaseTypeProvider,
      Provider<ArchiveOperationsRepository> archiveOperationsRepositoryTypeProvider,
      Provider<AllCardRepository> allCardRepositoryTypeProvider,
      Provider<EventLogger> logCardsAnalyticsUseCaseProvider) {
    this.activeCardsRepositoryTypeProvider = activeCardsRepositoryTypeProvider;
    this.archivedCardsRepositoryTypeProvider = archivedCardsRepositoryTypeProvider;
    this.getCardsErrorTypeProvider = getCardsErrorTypeProvider;
    this.mapAllCardsUseCaseTypeProvider = mapAllCardsUseCaseTypeProvider;
    this.archiveOperationsRepositoryTypeProvider = archiveOperationsRepositoryTypeProvider;
    this.allCardRepositoryTypeProvider = allCardRepositoryTypeProvider;
    this.logCardsAnalyticsUseCaseProvider = logCardsAnalyticsUseCaseProvider;
  }

  @Override
  public CardListViewModel get() {
    // Values follow the module method's parameter order, where the all-card repository comes
    // before the event logger. They are evaluated left to right, so a provider that throws stops
    // the ones after it.
    return provideCardsListUseCase(activeCardsRepositoryTypeProvider.get(), archivedCardsRepositoryTypeProvider.get(), getCardsErrorTypeProvider.get(), mapAllCardsUseCaseTypeProvider.get(), archiveOperationsRepositoryTypeProvider.get(), allCardRepositoryTypeProvider.get(), logCardsAnalyticsUseCaseProvider.get());
  }

  public static CardsListUseCaseFactory create(
      Provider<ActiveCardsRepository> activeCardsRepositoryTypeProvider,
      Provider<ArchivedCardsRepository2> archivedCardsRepositoryTypeProvider,
      Provider<CardErrorMapper> getCardsErrorTypeProvider,
      Provider<CardFilter> mapAllCardsUseCaseTypeProvider,
      Provider<ArchiveOperationsRepository> archiveOperationsRepositoryTypeProvider,
      Provider<AllCardRepository> allCardRepositoryTypeProvider,
      Provider<EventLogger> logCardsAnalyticsUseCaseProvider) {
    return new CardsListUseCaseFactory(activeCardsRepositoryTypeProvider, archivedCardsRepositoryTypeProvider, getCardsErrorTypeProvider, mapAllCardsUseCaseTypeProvider, archiveOperationsRepositoryTypeProvider, allCardRepositoryTypeProvider, logCardsAnalyticsUseCaseProvider);
  }

  /**
   * Callable without a factory instance by code that already has the seven values.
   */
  public static CardListViewModel provideCardsListUseCase(
      ActiveCardsRepository activeCardsRepositoryType,
      ArchivedCardsRepository2 archivedCardsRepositoryType, CardErrorMapper getCardsErrorType,
      CardFilter mapAllCardsUseCaseType,
      ArchiveOperationsRepository archiveOperationsRepositoryType,
      AllCardRepository allCardRepositoryType, EventLogger logCardsAnalyticsUseCase) {
    // A null from the module method raises NullPointerException here instead of reaching whoever
    // injects the view model.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideCardListViewModel(activeCardsRepositoryType, archivedCardsRepositoryType, getCardsErrorType, mapAllCardsUseCaseType, archiveOperationsRepositoryType, allCardRepositoryType, logCardsAnalyticsUseCase));
  }
}
