/*
 * Builds a new SubmitOrderUseCase on each get() call from a coroutine dispatcher and the concrete
 * PaymentServiceImpl; create() only stores the two providers, so neither dependency is resolved
 * before get(). The argument order here is dispatcher first, then payment service, which is the
 * reverse of ShoppingDataSourceFactory and ShoppingRepositoryDispatcherFactory.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.modules.shopping.data.PaymentServiceImpl;

public final class PaymentPresenterFactory implements Factory<SubmitOrderUseCase> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<PaymentServiceImpl> shoppingPaymentRepositoryProvider;

  private PaymentPresenterFactory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<PaymentServiceImpl> shoppingPaymentRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.shoppingPaymentRepositoryProvider = shoppingPaymentRepositoryProvider;
  }

  @Override
  public SubmitOrderUseCase get() {
    // Both providers are read on every call, dispatcher before payment service, matching the
    // constructor's parameter order.
    return newInstance(coroutineDispatcherProvider.get(), shoppingPaymentRepositoryProvider.get());
  }

  public static PaymentPresenterFactory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<PaymentServiceImpl> shoppingPaymentRepositoryProvider) {
    return new PaymentPresenterFactory(coroutineDispatcherProvider, shoppingPaymentRepositoryProvider);
  }

  /**
   * Takes the concrete PaymentServiceImpl rather than the PaymentService interface that the other
   * use-case factories accept.
   */
  public static SubmitOrderUseCase newInstance(CoroutineDispatcher coroutineDispatcher,
      PaymentServiceImpl shoppingPaymentRepository) {
    return new SubmitOrderUseCase(coroutineDispatcher, shoppingPaymentRepository);
  }
}
