/*
 * Builds an ActiveCardsRepository for the Dagger graph from an I/O coroutine dispatcher, a
 * CardQueryService and an AnalyticsHelper, which it hands to
 * CardsModule.INSTANCE.provideActiveCardsRepository. create wraps the three providers in a
 * factory. get resolves those providers and calls the static provideActiveCardsRepository. Callers
 * that already hold the instances can call that static method directly.
 */
package app.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.analytics2.AnalyticsHelper;
import app.card.flow.CardQueryService;
import app.cards.archive.ActiveCardsRepository;

public final class ActiveCardsRepositoryFactory implements Factory<ActiveCardsRepository> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CardQueryService> cardsRemoteServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private ActiveCardsRepositoryFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CardQueryService> cardsRemoteServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.cardsRemoteServiceProvider = cardsRemoteServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ActiveCardsRepository get() {
    // Nothing is cached here, so each call resolves all three providers again and invokes the
    // module method again. The arguments are passed in the module method's parameter order:
    // dispatcher, query service, analytics.
    return provideActiveCardsRepository(ioDispatcherProvider.get(), cardsRemoteServiceProvider.get(), analyticsHelperProvider.get());
  }

  public static ActiveCardsRepositoryFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CardQueryService> cardsRemoteServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ActiveCardsRepositoryFactory(ioDispatcherProvider, cardsRemoteServiceProvider, analyticsHelperProvider);
  }

  public static ActiveCardsRepository provideActiveCardsRepository(
      CoroutineDispatcher ioDispatcher, CardQueryService cardQueryService, AnalyticsHelper analytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideActiveCardsRepository(ioDispatcher, cardQueryService, analytics));
  }
}
