/*
 * Constructs CardArchiveRepository instances for Dagger from three providers: a
 * CardArchiveRemoteService, a CoroutineDispatcher and an AnalyticsTracker. create wraps the
 * providers once, and get resolves them and hands the values to newInstance, which callers can
 * also use directly with values they already hold.
 */
package app.cards.archive;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.main.analytics.tracker.AnalyticsTracker;
import app.card.flow.CardArchiveRemoteService;

public final class CardArchiveRepositoryFactory implements Factory<CardArchiveRepository> {
  private final Provider<CardArchiveRemoteService> cardArchiveRemoteServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private CardArchiveRepositoryFactory(
      Provider<CardArchiveRemoteService> cardArchiveRemoteServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.cardArchiveRemoteServiceProvider = cardArchiveRemoteServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CardArchiveRepository get() {
    // Java evaluates these arguments left to right, so the service provider is asked first and the
    // tracker last; if an earlier provider throws, the later ones are never asked and no
    // repository is built.
    return newInstance(cardArchiveRemoteServiceProvider.get(), ioDispatcherProvider.get(), analyticsProvider.get());
  }

  public static CardArchiveRepositoryFactory create(
      Provider<CardArchiveRemoteService> cardArchiveRemoteServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new CardArchiveRepositoryFactory(cardArchiveRemoteServiceProvider, ioDispatcherProvider, analyticsProvider);
  }

  public static CardArchiveRepository newInstance(CardArchiveRemoteService cardArchiveRemoteService,
      CoroutineDispatcher ioDispatcher, AnalyticsTracker analytics) {
    // Does no null checks of its own and returns a new repository on every call.
    return new CardArchiveRepository(cardArchiveRemoteService, ioDispatcher, analytics);
  }
}
