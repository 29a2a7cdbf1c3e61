/*
 * Produces ActiveCardsViewModel objects for Dagger from the same three inputs as the
 * archived-cards factory: a CardQueryService, a CoroutineDispatcher and an AnalyticsTracker.
 * create stores the providers, and get resolves them into a new view model through newInstance.
 */
package app.cards.archive;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.main.analytics.tracker.AnalyticsTracker;
import app.card.flow.CardQueryService;

public final class CardsRepositoryFactory implements Factory<ActiveCardsViewModel> {
  private final Provider<CardQueryService> cardsRemoteServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private CardsRepositoryFactory(Provider<CardQueryService> cardsRemoteServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.cardsRemoteServiceProvider = cardsRemoteServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActiveCardsViewModel get() {
    // Resolves the providers in argument order each time, so two get calls give two distinct view
    // models unless the caller scopes the binding.
    return newInstance(cardsRemoteServiceProvider.get(), ioDispatcherProvider.get(), analyticsProvider.get());
  }

  public static CardsRepositoryFactory create(Provider<CardQueryService> cardsRemoteServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new CardsRepositoryFactory(cardsRemoteServiceProvider, ioDispatcherProvider, analyticsProvider);
  }

  /**
   * Can be used without Dagger by passing the three values directly; it only calls the
   * constructor.
   */
  public static ActiveCardsViewModel newInstance(CardQueryService cardsRemoteService,
      CoroutineDispatcher ioDispatcher, AnalyticsTracker analytics) {
    return new ActiveCardsViewModel(cardsRemoteService, ioDispatcher, analytics);
  }
}
