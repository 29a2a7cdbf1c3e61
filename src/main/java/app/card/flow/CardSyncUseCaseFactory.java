/*
 * Produces CardPinUpdater objects for Dagger from providers of a CardRepository, a
 * CoroutineDispatcher and a RepositoryResponseHandler. create stores the three providers without
 * resolving them. get pulls one value from each, in constructor argument order, and passes them
 * through newInstance to the CardPinUpdater constructor. Nothing is kept between calls, so each
 * get returns a separate updater.
 */
package app.card.flow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.network.handler.RepositoryResponseHandler;
import app.core.network.repository.CardRepository;

public final class CardSyncUseCaseFactory implements Factory<CardPinUpdater> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<RepositoryResponseHandler> apiResponseHandlerProvider;

  private CardSyncUseCaseFactory(Provider<CardRepository> cardRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.apiResponseHandlerProvider = apiResponseHandlerProvider;
  }

  public static CardSyncUseCaseFactory create(Provider<CardRepository> cardRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider) {
    return new CardSyncUseCaseFactory(cardRepositoryProvider, coroutineDispatcherProvider, apiResponseHandlerProvider);
  }

  /**
   * Can be used on its own when all three dependencies are already in hand; get delegates here so
   * the constructor call lives in one place.
   */
  public static CardPinUpdater newInstance(CardRepository cardRepository,
      CoroutineDispatcher dispatcher, RepositoryResponseHandler apiResponseHandler) {
    return new CardPinUpdater(cardRepository, dispatcher, apiResponseHandler);
  }

  @Override
  public CardPinUpdater get() {
    return newInstance(cardRepositoryProvider.get(), coroutineDispatcherProvider.get(), apiResponseHandlerProvider.get());
  }
}
