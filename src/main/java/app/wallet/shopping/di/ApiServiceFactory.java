/*
 * Supplies an ApiService for injection: it takes a Retrofit instance from its provider and passes
 * it to ApiServiceHelper.Companion.createApiService. A null result is rejected.
 */
package app.wallet.shopping.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.remote.api.ApiService;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Asks the provider for Retrofit on every call and caches nothing itself, so whether the
    // instance is reused depends on the provider.
    return provideApiService(retrofitProvider.get());
  }

  public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  public static ApiService provideApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the helper returns null.
    return Preconditions.checkNotNullFromProvides(ApiServiceHelper.Companion.createApiService(retrofit));
  }
}
