/*
 * Produces a MerchantListRemoteService from a MerchantApi and a RepositoryResponseHandler. get()
 * reads both from their providers and passes them to
 * MerchantApiModule.INSTANCE.provideMerchantService. The response handler type is the same one
 * used for the card service. The static method allows the same construction with already resolved
 * arguments.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network.handler.RepositoryResponseHandler;
import app.remote.api.MerchantApi;
import app.usecase.merchant.MerchantListRemoteService;

public final class MerchantRepositoryFactory implements Factory<MerchantListRemoteService> {
    private final Provider<MerchantApi> merchantApiProvider;
    private final Provider<RepositoryResponseHandler> restApiResponseHandlerProvider;

    private MerchantRepositoryFactory(Provider<MerchantApi> provider, Provider<RepositoryResponseHandler> provider2) {
        this.merchantApiProvider = provider;
        this.restApiResponseHandlerProvider = provider2;
    }

    public static MerchantRepositoryFactory create(Provider<MerchantApi> provider, Provider<RepositoryResponseHandler> provider2) {
        return new MerchantRepositoryFactory(provider, provider2);
    }

    public static MerchantListRemoteService provideMerchantRepository(MerchantApi merchantApi, RepositoryResponseHandler repositoryResponseHandler) {
        // The delegate is provideMerchantService, and a null from it raises a
        // NullPointerException, so callers never see a null service.
        return Preconditions.checkNotNullFromProvides(MerchantApiModule.INSTANCE.provideMerchantService(merchantApi, repositoryResponseHandler));
    }

    @Override
    public MerchantListRemoteService get() {
        // The merchant API is fetched first and the response handler second, matching the
        // parameter order of provideMerchantRepository.
        return provideMerchantRepository(this.merchantApiProvider.get(), this.restApiResponseHandlerProvider.get());
    }
}
