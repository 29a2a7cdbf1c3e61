/*
 * Supplies CardLoadUseCase instances to Dagger from three providers: a card repository, a
 * coroutine dispatcher and a response handler. create stores the providers, and they are read only
 * inside get. get resolves them in constructor argument order and forwards the results to
 * newInstance, the one place that calls the constructor. No instance is cached, so every get call
 * returns a fresh CardLoadUseCase.
 */
package app.card.flow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.network.handler.RepositoryResponseHandler;
import app.core.network.repository.CardRepository;

public final class CardLoadUseCaseFactory implements Factory<CardLoadUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<RepositoryResponseHandler> apiResponseHandlerProvider;

  /**
   * Private, so the factory is obtained only through create; the providers are stored as given and
   * not resolved here.
   */
  private CardLoadUseCaseFactory(Provider<CardRepository> cardRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.apiResponseHandlerProvider = apiResponseHandlerProvider;
  }

  public static CardLoadUseCaseFactory create(Provider<CardRepository> cardRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider) {
    return new CardLoadUseCaseFactory(cardRepositoryProvider, coroutineDispatcherProvider, apiResponseHandlerProvider);
  }

  public static CardLoadUseCase newInstance(CardRepository cardRepository,
      CoroutineDispatcher dispatcher, RepositoryResponseHandler apiResponseHandler) {
    return new CardLoadUseCase(cardRepository, dispatcher, apiResponseHandler);
  }

  @Override
  public CardLoadUseCase get() {
    return newInstance(cardRepositoryProvider.get(), coroutineDispatcherProvider.get(), apiResponseHandlerProvider.get());
  }
}
