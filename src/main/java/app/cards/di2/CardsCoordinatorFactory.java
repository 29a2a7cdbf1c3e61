/*
 * Builds a CardDetailsStore for a Dagger component from seven dependencies: card, archive and
 * all-card repositories, a revealed-details data source, a result callback and an event logger.
 * The component calls create once with seven providers. Each later get() pulls one value from
 * every provider and hands them to the static provideCardsCoordinator. That method delegates to
 * CardsModule.INSTANCE.provideCardArchiveUseCase and rejects a null result. The factory holds
 * nothing but the providers, so it caches no store itself.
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
import app.cards.selection.RevealedCardDetailsDataSource;
import app.card.viewmodel.CardDetailsStore;
import app.contactless.payment.ResultCallback;

public final class CardsCoordinatorFactory implements Factory<CardDetailsStore> {
  /**
   * Fields keep providers rather than values, so each get() asks them anew; whether that yields a
   * new object depends on each provider's own binding.
   */
  private final Provider<ActiveCardsRepository> activeCardsRepositoryTypeProvider;

  private final Provider<ArchivedCardsRepository2> archivedCardsRepositoryTypeProvider;

  private final Provider<RevealedCardDetailsDataSource> revealedCardDetailsRemoteDataSourceTypeProvider;

  private final Provider<ResultCallback> networkErrorUseCaseTypeProvider;

  private final Provider<ArchiveOperationsRepository> archiveOperationsRepositoryTypeProvider;

  private final Provider<EventLogger> logCardsAnalyticsUseCaseProvider;

  private final Provider<AllCardRepository> allCardRepositoryTypeProvider;

  /**
   * Private so instances come only from create; it stores the providers without calling them, so
   * no dependency is built when the factory is built.
   */
  private CardsCoordinatorFactory(
      Provider<ActiveCardsRepository> activeCardsRepositoryTypeProvider,
      Provider<ArchivedCardsRepository2> archivedCardsRepositoryTypeProvider,
      Provider<RevealedCardDetailsDataSource> revealedCardDetailsRemoteDataSourceTypeProvider,
      Provider<ResultCallback> networkErrorUseCaseTypeProvider,
      Provider<ArchiveOperationsRepository> archiveOperationsRepositoryTypeProvider,
      Provider<EventLogger> logCardsAnalyticsUseCaseProvider,
      Provider<AllCardRepository> allCardRepositoryTypeProvider) {
    this.activeCardsRepositoryTypeProvider = activeCardsRepositoryTypeProvider;
    this.archivedCardsRepositoryTypeProvider = archivedCardsRepositoryTypeProvider;
    this.revealedCardDetailsRemoteDataSourceTypeProvider = revealedCardDetailsRemoteDataSourceTypeProvider;
    this.networkErrorUseCaseTypeProvider = networkErrorUseCaseTypeProvider;
    this.archiveOperationsRepositoryTypeProvider = archiveOperationsRepositoryTypeProvider;
    this.logCardsAnalyticsUseCaseProvider = logCardsAnalyticsUseCaseProvider;
    this.allCardRepositoryTypeProvider = allCardRepositoryTypeProvider;
  }

  @Override
  public CardDetailsStore get() {
    // Java evaluates these arguments left to right, so the providers run in field order; if one
    // throws, the later ones are not called and no store is built.
    return provideCardsCoordinator(activeCardsRepositoryTypeProvider.get(), archivedCardsRepositoryTypeProvider.get(), revealedCardDetailsRemoteDataSourceTypeProvider.get(), networkErrorUseCaseTypeProvider.get(), archiveOperationsRepositoryTypeProvider.get(), logCardsAnalyticsUseCaseProvider.get(), allCardRepositoryTypeProvider.get());
  }

  /**
   * The argument order must match the constructor's, though the seven distinct types make the
   * compiler reject a swap.
   */
  public static CardsCoordinatorFactory create(
      Provider<ActiveCardsRepository> activeCardsRepositoryTypeProvider,
      Provider<ArchivedCardsRepository2> archivedCardsRepositoryTypeProvider,
      Provider<RevealedCardDetailsDataSource> revealedCardDetailsRemoteDataSourceTypeProvider,
      Provider<ResultCallback> networkErrorUseCaseTypeProvider,
      Provider<ArchiveOperationsRepository> archiveOperationsRepositoryTypeProvider,
      Provider<EventLogger> logCardsAnalyticsUseCaseProvider,
      Provider<AllCardRepository> allCardRepositoryTypeProvider) {
    return new CardsCoordinatorFactory(activeCardsRepositoryTypeProvider, archivedCardsRepositoryTypeProvider, revealedCardDetailsRemoteDataSourceTypeProvider, networkErrorUseCaseTypeProvider, archiveOperationsRepositoryTypeProvider, logCardsAnalyticsUseCaseProvider, allCardRepositoryTypeProvider);
  }

  /**
   * Static so code that already holds the seven values can build the store without a factory
   * instance.
   */
  public static CardDetailsStore provideCardsCoordinator(ActiveCardsRepository activeCardsRepositoryType,
      ArchivedCardsRepository2 archivedCardsRepositoryType,
      RevealedCardDetailsDataSource revealedCardDetailsRemoteDataSourceType,
      ResultCallback networkErrorUseCaseType,
      ArchiveOperationsRepository archiveOperationsRepositoryType, EventLogger logCardsAnalyticsUseCase,
      AllCardRepository allCardRepositoryType) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands null to an injection site.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideCardArchiveUseCase(activeCardsRepositoryType, archivedCardsRepositoryType, revealedCardDetailsRemoteDataSourceType, networkErrorUseCaseType, archiveOperationsRepositoryType, logCardsAnalyticsUseCase, allCardRepositoryType));
  }
}
