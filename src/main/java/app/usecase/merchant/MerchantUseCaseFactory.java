/*
 * Supplies MerchantListRepository instances to Dagger from a MerchantApi provider and a
 * RepositoryResponseHandler provider. create stores both providers. get resolves them, the API
 * first, and passes the values to newInstance, which calls the constructor, so each call returns a
 * new repository.
 */
package app.usecase.merchant;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.handler.RepositoryResponseHandler;
import app.remote.api.MerchantApi;

public final class MerchantUseCaseFactory implements Factory<MerchantListRepository> {
  private final Provider<MerchantApi> merchantApiProvider;

  private final Provider<RepositoryResponseHandler> restApiResponseHandlerProvider;

  private MerchantUseCaseFactory(Provider<MerchantApi> merchantApiProvider,
      Provider<RepositoryResponseHandler> restApiResponseHandlerProvider) {
    this.merchantApiProvider = merchantApiProvider;
    this.restApiResponseHandlerProvider = restApiResponseHandlerProvider;
  }

  public static MerchantUseCaseFactory create(Provider<MerchantApi> merchantApiProvider,
      Provider<RepositoryResponseHandler> restApiResponseHandlerProvider) {
    return new MerchantUseCaseFactory(merchantApiProvider, restApiResponseHandlerProvider);
  }

  /**
   * Builds the repository straight from dependencies that are already resolved, bypassing the
   * providers; get calls it so construction happens in one place.
   */
  public static MerchantListRepository newInstance(MerchantApi merchantApi,
      RepositoryResponseHandler restApiResponseHandler) {
    return new MerchantListRepository(merchantApi, restApiResponseHandler);
  }

  @Override
  public MerchantListRepository get() {
    return newInstance(merchantApiProvider.get(), restApiResponseHandlerProvider.get());
  }
}
