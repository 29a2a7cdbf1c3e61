/*
 * Supplies CardQueryRepository instances to Dagger, combining a CardService and a
 * RepositoryResponseHandler taken from two providers. The factory only stores the providers. Each
 * get call resolves them and builds a new repository through newInstance, with nothing cached
 * between calls.
 */
package app.card.flow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.handler.RepositoryResponseHandler;
import app.remote.api.CardService;

public final class CardRemoteSyncFactory implements Factory<CardQueryRepository> {
  private final Provider<CardService> cardApiProvider;

  private final Provider<RepositoryResponseHandler> restApiResponseHandlerProvider;

  private CardRemoteSyncFactory(Provider<CardService> cardApiProvider,
      Provider<RepositoryResponseHandler> restApiResponseHandlerProvider) {
    this.cardApiProvider = cardApiProvider;
    this.restApiResponseHandlerProvider = restApiResponseHandlerProvider;
  }

  public static CardRemoteSyncFactory create(Provider<CardService> cardApiProvider,
      Provider<RepositoryResponseHandler> restApiResponseHandlerProvider) {
    return new CardRemoteSyncFactory(cardApiProvider, restApiResponseHandlerProvider);
  }

  public static CardQueryRepository newInstance(CardService cardApi,
      RepositoryResponseHandler restApiResponseHandler) {
    return new CardQueryRepository(cardApi, restApiResponseHandler);
  }

  /**
   * The providers are read here rather than in the constructor, so the lookup happens once for
   * each repository created.
   */
  @Override
  public CardQueryRepository get() {
    return newInstance(cardApiProvider.get(), restApiResponseHandlerProvider.get());
  }
}
