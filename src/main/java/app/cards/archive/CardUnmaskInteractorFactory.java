/*
 * Builds CardDetailsRepositoryImpl for Dagger from eight dependencies: a CardService, a
 * CardQueryService, a CardDetailsUseCase, the ActiveCardsRepository and ArchivedCardsRepository2
 * repositories, an Encryptor, a CoroutineDispatcher and an AnalyticsTracker. create stores one
 * provider per dependency, get resolves all eight and passes them to newInstance, and newInstance
 * can be called directly with values that are already resolved. The factory keeps no built
 * instance, so whether the object is shared depends on how the caller scopes the binding.
 */
package app.cards.archive;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.main.analytics.tracker.AnalyticsTracker;
import app.card.flow.CardDetailsUseCase;
import app.card.flow.CardQueryService;
import app.crypto.Encryptor;
import app.remote.api.CardService;

public final class CardUnmaskInteractorFactory implements Factory<CardDetailsRepositoryImpl> {
  private final Provider<CardService> cardApiProvider;

  private final Provider<CardQueryService> cardsRemoteServiceProvider;

  private final Provider<CardDetailsUseCase> cardUnmaskDetailsUseCaseProvider;

  private final Provider<ActiveCardsRepository> activeRepositoryProvider;

  private final Provider<ArchivedCardsRepository2> archiveRepositoryProvider;

  private final Provider<Encryptor> encryptorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private CardUnmaskInteractorFactory(Provider<CardService> cardApiProvider,
      Provider<CardQueryService> cardsRemoteServiceProvider,
      Provider<CardDetailsUseCase> cardUnmaskDetailsUseCaseProvider,
      Provider<ActiveCardsRepository> activeRepositoryProvider,
      Provider<ArchivedCardsRepository2> archiveRepositoryProvider,
      Provider<Encryptor> encryptorProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.cardApiProvider = cardApiProvider;
    this.cardsRemoteServiceProvider = cardsRemoteServiceProvider;
    this.cardUnmaskDetailsUseCaseProvider = cardUnmaskDetailsUseCaseProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archiveRepositoryProvider = archiveRepositoryProvider;
    this.encryptorProvider = encryptorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CardDetailsRepositoryImpl get() {
    // Each get queries all eight providers left to right in this order and builds a fresh
    // repository; a provider that throws stops the ones after it from being asked.
    return newInstance(cardApiProvider.get(), cardsRemoteServiceProvider.get(), cardUnmaskDetailsUseCaseProvider.get(), activeRepositoryProvider.get(), archiveRepositoryProvider.get(), encryptorProvider.get(), ioDispatcherProvider.get(), analyticsProvider.get());
  }

  public static CardUnmaskInteractorFactory create(Provider<CardService> cardApiProvider,
      Provider<CardQueryService> cardsRemoteServiceProvider,
      Provider<CardDetailsUseCase> cardUnmaskDetailsUseCaseProvider,
      Provider<ActiveCardsRepository> activeRepositoryProvider,
      Provider<ArchivedCardsRepository2> archiveRepositoryProvider,
      Provider<Encryptor> encryptorProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    // The providers are stored as given and are not called here, so nothing is resolved until get
    // runs.
    return new CardUnmaskInteractorFactory(cardApiProvider, cardsRemoteServiceProvider, cardUnmaskDetailsUseCaseProvider, activeRepositoryProvider, archiveRepositoryProvider, encryptorProvider, ioDispatcherProvider, analyticsProvider);
  }

  public static CardDetailsRepositoryImpl newInstance(CardService cardApi,
      CardQueryService cardsRemoteService, CardDetailsUseCase cardUnmaskDetailsUseCase,
      ActiveCardsRepository activeRepository, ArchivedCardsRepository2 archiveRepository,
      Encryptor encryptor, CoroutineDispatcher ioDispatcher, AnalyticsTracker analytics) {
    // Returns a new CardDetailsRepositoryImpl on each call, passing the arguments to its
    // constructor unchanged and in the same order as this method's parameters.
    return new CardDetailsRepositoryImpl(cardApi, cardsRemoteService, cardUnmaskDetailsUseCase, activeRepository, archiveRepository, encryptor, ioDispatcher, analytics);
  }
}
