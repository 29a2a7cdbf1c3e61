/*
 * Supplies ShoppingGiftCardRepository instances to Dagger, pairing an ApiService with a
 * RepositoryResponseHandler. create stores the two providers. get resolves the API provider first
 * and the handler provider second, then newInstance passes both to the repository constructor.
 */
package app.modules.shopping.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.handler.RepositoryResponseHandler;
import app.remote.api.ApiService;

public final class ShoppingGiftCardApiFactory implements Factory<ShoppingGiftCardRepository> {
  /**
   * Yields the ApiService passed as the repository's first constructor argument. It is resolved
   * again on every get call.
   */
  private final Provider<ApiService> shoppingGiftCardApiProvider;

  private final Provider<RepositoryResponseHandler> apiResponseHandlerProvider;

  private ShoppingGiftCardApiFactory(Provider<ApiService> shoppingGiftCardApiProvider,
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider) {
    this.shoppingGiftCardApiProvider = shoppingGiftCardApiProvider;
    this.apiResponseHandlerProvider = apiResponseHandlerProvider;
  }

  @Override
  public ShoppingGiftCardRepository get() {
    return newInstance(shoppingGiftCardApiProvider.get(), apiResponseHandlerProvider.get());
  }

  public static ShoppingGiftCardApiFactory create(
      Provider<ApiService> shoppingGiftCardApiProvider,
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider) {
    return new ShoppingGiftCardApiFactory(shoppingGiftCardApiProvider, apiResponseHandlerProvider);
  }

  /**
   * Returns a new repository on every call; nothing is kept between calls.
   */
  public static ShoppingGiftCardRepository newInstance(ApiService shoppingGiftCardApi,
      RepositoryResponseHandler apiResponseHandler) {
    return new ShoppingGiftCardRepository(shoppingGiftCardApi, apiResponseHandler);
  }
}
