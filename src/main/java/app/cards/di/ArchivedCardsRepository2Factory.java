/*
 * Supplies an ArchivedCardsRepository2 by resolving an I/O coroutine dispatcher, a
 * CardQueryService and an AnalyticsHelper and passing them to
 * CardsModule.INSTANCE.provideArchivedCardsRepository. It takes the same three dependency types as
 * ActiveCardsRepositoryFactory but calls a different module method. create captures the providers,
 * and get resolves them. The static provideArchivedCardsRepository makes the module call and
 * checks the result for null.
 */
package app.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.analytics2.AnalyticsHelper;
import app.card.flow.CardQueryService;
import app.cards.archive.ArchivedCardsRepository2;

public final class ArchivedCardsRepository2Factory implements Factory<ArchivedCardsRepository2> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CardQueryService> cardsRemoteServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private ArchivedCardsRepository2Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CardQueryService> cardsRemoteServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.cardsRemoteServiceProvider = cardsRemoteServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ArchivedCardsRepository2 get() {
    // The argument order must match provideArchivedCardsRepository's parameters: dispatcher, query
    // service, analytics. Each call resolves the providers again, with no caching.
    return provideArchivedCardsRepository(ioDispatcherProvider.get(), cardsRemoteServiceProvider.get(), analyticsHelperProvider.get());
  }

  public static ArchivedCardsRepository2 provideArchivedCardsRepository(
      CoroutineDispatcher ioDispatcher, CardQueryService cardQueryService,
      AnalyticsHelper analytics) {
    // A null from the module method raises a NullPointerException here rather than being returned
    // to the caller.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideArchivedCardsRepository(ioDispatcher, cardQueryService, analytics));
  }

  public static ArchivedCardsRepository2Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CardQueryService> cardsRemoteServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ArchivedCardsRepository2Factory(ioDispatcherProvider, cardsRemoteServiceProvider, analyticsHelperProvider);
  }
}
