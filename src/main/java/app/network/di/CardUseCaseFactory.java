/*
 * Supplies a CardQueryService from CardModule.provideCardDataSource, combining a CardService with
 * a RepositoryResponseHandler. get resolves both Providers in field order, service first and then
 * handler. It passes them by position to the static provide method, which callers may also invoke
 * directly.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network.handler.RepositoryResponseHandler;
import app.remote.api.CardService;
import app.card.flow.CardQueryService;

public final class CardUseCaseFactory implements Factory<CardQueryService> {
  private final Provider<CardService> cardApiProvider;

  /**
   * Second argument to the module; its type differs from the first, so swapping the two is a
   * compile error.
   */
  private final Provider<RepositoryResponseHandler> restApiResponseHandlerProvider;

  private CardUseCaseFactory(Provider<CardService> cardApiProvider,
      Provider<RepositoryResponseHandler> restApiResponseHandlerProvider) {
    this.cardApiProvider = cardApiProvider;
    this.restApiResponseHandlerProvider = restApiResponseHandlerProvider;
  }

  @Override
  public CardQueryService get() {
    return provideCardUseCase(cardApiProvider.get(), restApiResponseHandlerProvider.get());
  }

  public static CardUseCaseFactory create(Provider<CardService> cardApiProvider,
      Provider<RepositoryResponseHandler> restApiResponseHandlerProvider) {
    return new CardUseCaseFactory(cardApiProvider, restApiResponseHandlerProvider);
  }

  public static CardQueryService provideCardUseCase(CardService cardApi,
      RepositoryResponseHandler restApiResponseHandler) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideCardDataSource(cardApi, restApiResponseHandler));
  }
}
