/*
 * Builds a new ShoppingPaymentFlow on each get() call from a PaymentService and a coroutine
 * dispatcher; create() only stores the two providers, so neither is resolved before get(). Its
 * dependencies match those of ShoppingDataSourceFactory in type and order, payment service then
 * dispatcher, but it produces a different type.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.modules.shopping.data.PaymentService;

public final class ShoppingRepositoryDispatcherFactory implements Factory<ShoppingPaymentFlow> {
  private final Provider<PaymentService> shoppingPaymentRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private ShoppingRepositoryDispatcherFactory(
      Provider<PaymentService> shoppingPaymentRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.shoppingPaymentRepositoryProvider = shoppingPaymentRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ShoppingPaymentFlow get() {
    // Both providers are asked on every call, payment service first, then dispatcher, to match the
    // constructor.
    return newInstance(
        shoppingPaymentRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static ShoppingRepositoryDispatcherFactory create(
      Provider<PaymentService> shoppingPaymentRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ShoppingRepositoryDispatcherFactory(shoppingPaymentRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Skips the providers entirely, so callers supply an already built service and dispatcher
   * themselves.
   */
  public static ShoppingPaymentFlow newInstance(PaymentService paymentService,
      CoroutineDispatcher coroutineDispatcher) {
    return new ShoppingPaymentFlow(paymentService, coroutineDispatcher);
  }
}
