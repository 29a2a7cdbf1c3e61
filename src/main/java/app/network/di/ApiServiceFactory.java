/*
 * Supplies a MerchantApi by handing a Retrofit instance to MerchantApiModule.provideMerchantApi.
 * Each get call fetches Retrofit from its Provider and calls the module again.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.remote.api.MerchantApi;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<MerchantApi> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MerchantApi get() {
    // Nothing is stored here, so every call goes through the module again.
    return provideApiService(retrofitProvider.get());
  }

  public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  public static MerchantApi provideApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MerchantApiModule.INSTANCE.provideMerchantApi(retrofit));
  }
}
