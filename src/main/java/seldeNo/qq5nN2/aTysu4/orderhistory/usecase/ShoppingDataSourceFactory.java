/*
 * Builds a new AuthorizePaymentUseCase on each get() call from a PaymentService and a coroutine
 * dispatcher; create() only stores the two providers. The order is payment service first, then
 * dispatcher, which is the reverse of PaymentPresenterFactory, so arguments must not be copied
 * between the two.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.modules.shopping.data.PaymentService;

public final class ShoppingDataSourceFactory implements Factory<AuthorizePaymentUseCase> {
  private final Provider<PaymentService> shoppingPaymentRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private ShoppingDataSourceFactory(Provider<PaymentService> shoppingPaymentRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.shoppingPaymentRepositoryProvider = shoppingPaymentRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public AuthorizePaymentUseCase get() {
    // Each call reads both providers again, payment service before dispatcher, in the
    // constructor's parameter order.
    return newInstance(shoppingPaymentRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static ShoppingDataSourceFactory create(
      Provider<PaymentService> shoppingPaymentRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ShoppingDataSourceFactory(shoppingPaymentRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Accepts the PaymentService interface, so any implementation bound to it can be passed when
   * calling this directly.
   */
  public static AuthorizePaymentUseCase newInstance(PaymentService paymentService,
      CoroutineDispatcher dispatcher) {
    return new AuthorizePaymentUseCase(paymentService, dispatcher);
  }
}
