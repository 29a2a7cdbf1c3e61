/*
 * Supplies GooglePayService from a PaymentsClient by delegating to
 * PaymentsRepositoryModule.INSTANCE. Each get resolves the client and calls the module method.
 * checkNotNullFromProvides turns a null result into a NullPointerException, so null never enters
 * the graph.
 */
package app.wallet.di;

import com.google.android.gms.wallet.PaymentsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.pay.googlepay.GooglePayService;

public final class GooglePayRepositoryFactory implements Factory<GooglePayService> {
  private final Provider<PaymentsClient> paymentsClientProvider;

  private GooglePayRepositoryFactory(Provider<PaymentsClient> paymentsClientProvider) {
    this.paymentsClientProvider = paymentsClientProvider;
  }

  @Override
  public GooglePayService get() {
    return provideGooglePayRepository(paymentsClientProvider.get());
  }

  public static GooglePayRepositoryFactory create(
      Provider<PaymentsClient> paymentsClientProvider) {
    return new GooglePayRepositoryFactory(paymentsClientProvider);
  }

  public static GooglePayService provideGooglePayRepository(PaymentsClient paymentsClient) {
    // The module is a single shared INSTANCE, so the factory keeps no module object of its own.
    return Preconditions.checkNotNullFromProvides(PaymentsRepositoryModule.INSTANCE.provideGooglePayRepository(paymentsClient));
  }
}
