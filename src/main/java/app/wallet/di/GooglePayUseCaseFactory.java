/*
 * Produces the PaymentService binding from a GooglePayService and a CoroutineDispatcher. Control
 * runs from get through both providers into PaymentsModule.INSTANCE.providePaymentService, and the
 * result is checked for null before it is returned. The same PaymentsModule also creates the
 * PaymentsClient in PaymentsClientFactory.
 */
package app.wallet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.pay.googlepay.GooglePayService;
import payment.service.PaymentService;

public final class GooglePayUseCaseFactory implements Factory<PaymentService> {
  private final Provider<GooglePayService> googlePayRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private GooglePayUseCaseFactory(Provider<GooglePayService> googlePayRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.googlePayRepositoryProvider = googlePayRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public PaymentService get() {
    return providePaymentService(googlePayRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static GooglePayUseCaseFactory create(
      Provider<GooglePayService> googlePayRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GooglePayUseCaseFactory(googlePayRepositoryProvider, coroutineDispatcherProvider);
  }

  public static PaymentService providePaymentService(GooglePayService googlePayRepository,
      CoroutineDispatcher coroutineDispatcher) {
    // A null from the module throws NullPointerException here, so callers of get never receive
    // null.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providePaymentService(googlePayRepository, coroutineDispatcher));
  }
}
