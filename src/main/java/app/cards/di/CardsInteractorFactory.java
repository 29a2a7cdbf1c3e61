/*
 * Assembles an AllCardRepository from eight dependencies: the active and archived card
 * repositories, a CardService, a CardQueryService, a CardDetailsUseCase, an Encryptor, an I/O
 * coroutine dispatcher and an AnalyticsHelper. create stores one provider per dependency. get
 * resolves all eight and passes them to the static provideCardsInteractor, which forwards them to
 * CardsModule.INSTANCE.provideCardDetailsRepository and rejects a null result. Its first two
 * inputs have the same types that ActiveCardsRepositoryFactory and ArchivedCardsRepository2Factory
 * produce.
 */
package app.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.analytics2.AnalyticsHelper;
import app.remote.api.CardService;
import app.card.flow.CardQueryService;
import app.card.flow.CardDetailsUseCase;
import app.crypto.Encryptor;
import app.cards.archive.ActiveCardsRepository;
import app.cards.archive.ArchivedCardsRepository2;
import app.cards.archive.AllCardRepository;

public final class CardsInteractorFactory implements Factory<AllCardRepository> {
  private final Provider<ActiveCardsRepository> activeCardsRepositoryProvider;

  private final Provider<ArchivedCardsRepository2> archivedCardsRepositoryProvider;

  private final Provider<CardService> cardApiProvider;

  private final Provider<CardQueryService> cardsRemoteServiceProvider;

  /**
   * Supplies the CardDetailsUseCase that becomes the fifth argument of the module call.
   */
  private final Provider<CardDetailsUseCase> cardUnmaskDetailsUseCaseProvider;

  private final Provider<Encryptor> encryptorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * The constructor is private, so instances come only through create. Its parameter order mirrors
   * provideCardsInteractor, so each provider lines up with the argument it feeds.
   */
  private CardsInteractorFactory(Provider<ActiveCardsRepository> activeCardsRepositoryProvider,
      Provider<ArchivedCardsRepository2> archivedCardsRepositoryProvider,
      Provider<CardService> cardApiProvider,
      Provider<CardQueryService> cardsRemoteServiceProvider,
      Provider<CardDetailsUseCase> cardUnmaskDetailsUseCaseProvider,
      Provider<Encryptor> encryptorProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.activeCardsRepositoryProvider = activeCardsRepositoryProvider;
    this.archivedCardsRepositoryProvider = archivedCardsRepositoryProvider;
    this.cardApiProvider = cardApiProvider;
    this.cardsRemoteServiceProvider = cardsRemoteServiceProvider;
    this.cardUnmaskDetailsUseCaseProvider = cardUnmaskDetailsUseCaseProvider;
    this.encryptorProvider = encryptorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AllCardRepository get() {
    // All eight providers are resolved on every call, with no caching, in the order the module
    // method expects. If any provider throws, the module method is never reached.
    return provideCardsInteractor(activeCardsRepositoryProvider.get(), archivedCardsRepositoryProvider.get(), cardApiProvider.get(), cardsRemoteServiceProvider.get(), cardUnmaskDetailsUseCaseProvider.get(), encryptorProvider.get(), ioDispatcherProvider.get(), analyticsHelperProvider.get());
  }

  public static CardsInteractorFactory create(
      Provider<ActiveCardsRepository> activeCardsRepositoryProvider,
      Provider<ArchivedCardsRepository2> archivedCardsRepositoryProvider,
      Provider<CardService> cardApiProvider,
      Provider<CardQueryService> cardsRemoteServiceProvider,
      Provider<CardDetailsUseCase> cardUnmaskDetailsUseCaseProvider,
      Provider<Encryptor> encryptorProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new CardsInteractorFactory(activeCardsRepositoryProvider, archivedCardsRepositoryProvider, cardApiProvider, cardsRemoteServiceProvider, cardUnmaskDetailsUseCaseProvider, encryptorProvider, ioDispatcherProvider, analyticsHelperProvider);
  }

  public static AllCardRepository provideCardsInteractor(
      ActiveCardsRepository activeCardsRepository, ArchivedCardsRepository2 archivedCardsRepository,
      CardService cardService, CardQueryService cardQueryService,
      CardDetailsUseCase cardDetailsUseCase, Encryptor encryptor,
      CoroutineDispatcher ioDispatcher, AnalyticsHelper analyticsHelper) {
    // Delegates to CardsModule.INSTANCE.provideCardDetailsRepository, whose result becomes the
    // AllCardRepository binding. A null result throws a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideCardDetailsRepository(activeCardsRepository, archivedCardsRepository, cardService, cardQueryService, cardDetailsUseCase, encryptor, ioDispatcher, analyticsHelper));
  }
}
