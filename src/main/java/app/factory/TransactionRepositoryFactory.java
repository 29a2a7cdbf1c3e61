/*
 * Creates TransactionRepositoryImpl objects backed by a TenantApi; the factory only holds the
 * provider, and each get() resolves the TenantApi and constructs a new repository.
 */
package app.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.remote.api.TenantApi;

public final class TransactionRepositoryFactory implements Factory<TransactionRepositoryImpl> {
  /**
   * Sole dependency, resolved lazily in get(), so creating the factory does not resolve a
   * TenantApi.
   */
  private final Provider<TenantApi> transactionApiServiceProvider;

  private TransactionRepositoryFactory(Provider<TenantApi> transactionApiServiceProvider) {
    this.transactionApiServiceProvider = transactionApiServiceProvider;
  }

  @Override
  public TransactionRepositoryImpl get() {
    return newInstance(transactionApiServiceProvider.get());
  }

  public static TransactionRepositoryFactory create(Provider<TenantApi> transactionApiServiceProvider) {
    return new TransactionRepositoryFactory(transactionApiServiceProvider);
  }

  public static TransactionRepositoryImpl newInstance(TenantApi transactionApiService) {
    return new TransactionRepositoryImpl(transactionApiService);
  }
}
