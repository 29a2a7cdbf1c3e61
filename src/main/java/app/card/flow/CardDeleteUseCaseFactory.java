/*
 * Builds CardDetailsUseCase objects for Dagger from three providers: a CardRepository, a
 * CoroutineDispatcher and a RepositoryResponseHandler. create wraps the providers once, and get
 * resolves all three on every call before handing them to newInstance. As a result, each get
 * yields a new use case. newInstance can also be called directly with ready-made dependencies,
 * which bypasses the providers.
 */
package app.card.flow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.network.handler.RepositoryResponseHandler;
import app.core.network.repository.CardRepository;

public final class CardDeleteUseCaseFactory implements Factory<CardDetailsUseCase> {
  /**
   * Kept unresolved until get calls it, so the repository is looked up once for each object built,
   * not when the factory is created.
   */
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<RepositoryResponseHandler> apiResponseHandlerProvider;

  private CardDeleteUseCaseFactory(Provider<CardRepository> cardRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.apiResponseHandlerProvider = apiResponseHandlerProvider;
  }

  public static CardDeleteUseCaseFactory create(Provider<CardRepository> cardRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider) {
    return new CardDeleteUseCaseFactory(cardRepositoryProvider, coroutineDispatcherProvider, apiResponseHandlerProvider);
  }

  public static CardDetailsUseCase newInstance(CardRepository cardRepository,
      CoroutineDispatcher dispatcher, RepositoryResponseHandler apiResponseHandler) {
    return new CardDetailsUseCase(cardRepository, dispatcher, apiResponseHandler);
  }

  @Override
  public CardDetailsUseCase get() {
    return newInstance(cardRepositoryProvider.get(), coroutineDispatcherProvider.get(), apiResponseHandlerProvider.get());
  }
}
