/*
 * Builds CardArchiveRepository objects for Dagger from a CardService provider and a
 * RepositoryResponseHandler provider. get resolves both providers on each call, the service first,
 * and passes them to newInstance, which calls the constructor. Every call therefore returns a new
 * repository.
 */
package app.card.flow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.handler.RepositoryResponseHandler;
import app.remote.api.CardService;

public final class CardRemoteStreamFactory implements Factory<CardArchiveRepository> {
  private final Provider<CardService> cardApiProvider;

  private final Provider<RepositoryResponseHandler> restApiResponseHandlerProvider;

  private CardRemoteStreamFactory(Provider<CardService> cardApiProvider,
      Provider<RepositoryResponseHandler> restApiResponseHandlerProvider) {
    this.cardApiProvider = cardApiProvider;
    this.restApiResponseHandlerProvider = restApiResponseHandlerProvider;
  }

  public static CardRemoteStreamFactory create(Provider<CardService> cardApiProvider,
      Provider<RepositoryResponseHandler> restApiResponseHandlerProvider) {
    return new CardRemoteStreamFactory(cardApiProvider, restApiResponseHandlerProvider);
  }

  /**
   * Builds the repository from dependencies that are already resolved, without going through any
   * provider.
   */
  public static CardArchiveRepository newInstance(CardService cardApi,
      RepositoryResponseHandler restApiResponseHandler) {
    return new CardArchiveRepository(cardApi, restApiResponseHandler);
  }

  @Override
  public CardArchiveRepository get() {
    return newInstance(cardApiProvider.get(), restApiResponseHandlerProvider.get());
  }
}
