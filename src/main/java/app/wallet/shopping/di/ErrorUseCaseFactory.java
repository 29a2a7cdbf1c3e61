/*
 * Supplies an OrderErrorMapper by pulling an AnalyticsHelper from its provider and passing it to
 * OrdersModule.provideOrderHistoryErrorUseCase.
 */
package app.wallet.shopping.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.AnalyticsHelper;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderErrorMapper;

public final class ErrorUseCaseFactory implements Factory<OrderErrorMapper> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private ErrorUseCaseFactory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public OrderErrorMapper get() {
    // The helper is requested again on each get, and each call goes back through the module;
    // whether the mapper is shared depends on the module and the provider.
    return provideErrorUseCase(analyticsHelperProvider.get());
  }

  public static ErrorUseCaseFactory create(Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ErrorUseCaseFactory(analyticsHelperProvider);
  }

  /**
   * Static, so it can be called directly with an already-resolved helper, bypassing the provider.
   * A null result from the module throws NullPointerException.
   */
  public static OrderErrorMapper provideErrorUseCase(AnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(OrdersModule.INSTANCE.provideOrderHistoryErrorUseCase(analyticsHelper));
  }
}
