/*
 * Supplies an OrderStatusMapper by passing an AnalyticsHelper from its provider to
 * OrdersModule.provideOrderHistoryStatusUseCase. It has the same shape as ErrorUseCaseFactory.
 */
package app.wallet.shopping.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderStatusMapper;
import app.analytics2.AnalyticsHelper;

public final class StatusUseCaseFactory implements Factory<OrderStatusMapper> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private StatusUseCaseFactory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public OrderStatusMapper get() {
    // The helper is fetched from the provider on each call, and nothing is cached in this class.
    return provideStatusUseCase(analyticsHelperProvider.get());
  }

  public static StatusUseCaseFactory create(Provider<AnalyticsHelper> analyticsHelperProvider) {
    // The only way to build the factory, since the constructor is private.
    return new StatusUseCaseFactory(analyticsHelperProvider);
  }

  public static OrderStatusMapper provideStatusUseCase(AnalyticsHelper analyticsHelper) {
    // A null from the module throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(OrdersModule.INSTANCE.provideOrderHistoryStatusUseCase(analyticsHelper));
  }
}
