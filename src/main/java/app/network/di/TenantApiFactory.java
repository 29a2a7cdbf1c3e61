/*
 * Supplies a TenantApi by passing the Retrofit instance from its Provider to
 * TransactionModule.Companion.provideTransactionApi. Unlike the other factories here, the module
 * call goes through Companion rather than an INSTANCE field.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.remote.api.TenantApi;

import retrofit2.Retrofit;

public final class TenantApiFactory implements Factory<TenantApi> {
  private final Provider<Retrofit> retrofitProvider;

  private TenantApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TenantApi get() {
    return provideTenantApi(retrofitProvider.get());
  }

  public static TenantApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TenantApiFactory(retrofitProvider);
  }

  public static TenantApi provideTenantApi(Retrofit retrofit) {
    // Throws a NullPointerException if provideTransactionApi returns null.
    return Preconditions.checkNotNullFromProvides(TransactionModule.Companion.provideTransactionApi(retrofit));
  }
}
