/*
 * Builds ArchivedCardsRepository objects for Dagger from a CardQueryService, a CoroutineDispatcher
 * and an AnalyticsTracker. The static create keeps the three providers, and get resolves them on
 * every call and forwards the values to newInstance, which constructs the repository.
 */
package app.cards.archive;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.main.analytics.tracker.AnalyticsTracker;
import app.card.flow.CardQueryService;

public final class CardsDataSourceFactory implements Factory<ArchivedCardsRepository> {
  private final Provider<CardQueryService> cardsRemoteServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private CardsDataSourceFactory(Provider<CardQueryService> cardsRemoteServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.cardsRemoteServiceProvider = cardsRemoteServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ArchivedCardsRepository get() {
    // No result is cached here: each call resolves all three providers in argument order and
    // yields a separate repository.
    return newInstance(cardsRemoteServiceProvider.get(), ioDispatcherProvider.get(), analyticsProvider.get());
  }

  public static CardsDataSourceFactory create(Provider<CardQueryService> cardsRemoteServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    // The providers are only stored here; none of them is queried until get is called.
    return new CardsDataSourceFactory(cardsRemoteServiceProvider, ioDispatcherProvider, analyticsProvider);
  }

  public static ArchivedCardsRepository newInstance(CardQueryService cardsRemoteService,
      CoroutineDispatcher ioDispatcher, AnalyticsTracker analytics) {
    return new ArchivedCardsRepository(cardsRemoteService, ioDispatcher, analytics);
  }
}
