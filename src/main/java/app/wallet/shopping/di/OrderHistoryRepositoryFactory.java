/*
 * Supplies an OrdersRepository from three dependencies: a CoroutineDispatcher, a
 * GiftOrderRepository and an AnalyticsHelper, passed in that order to
 * OrdersModule.provideOrdersRepository. create stores the three providers in a new factory. get
 * resolves them at call time. The static provide method makes the module call and the null check,
 * so it also works without providers.
 */
package app.wallet.shopping.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.modules.shopping.data.OrdersRepository;
import app.modules.shopping.data.GiftOrderRepository;
import app.analytics2.AnalyticsHelper;

public final class OrderHistoryRepositoryFactory implements Factory<OrdersRepository> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<GiftOrderRepository> shoppingOrdersHistoryRemoteServiceProvider;

  private final Provider<AnalyticsHelper> analyticsProvider;

  private OrderHistoryRepositoryFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GiftOrderRepository> shoppingOrdersHistoryRemoteServiceProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.shoppingOrdersHistoryRemoteServiceProvider = shoppingOrdersHistoryRemoteServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OrdersRepository get() {
    // The providers are resolved left to right in argument order on every get. If any of them
    // throws, the call stops before the module is reached.
    return provideOrderHistoryRepository(ioDispatcherProvider.get(), shoppingOrdersHistoryRemoteServiceProvider.get(), analyticsProvider.get());
  }

  public static OrderHistoryRepositoryFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GiftOrderRepository> shoppingOrdersHistoryRemoteServiceProvider,
      Provider<AnalyticsHelper> analyticsProvider) {
    // The constructor is private, so this is the only way to build the factory. The argument order
    // here must match the constructor and get.
    return new OrderHistoryRepositoryFactory(ioDispatcherProvider, shoppingOrdersHistoryRemoteServiceProvider, analyticsProvider);
  }

  public static OrdersRepository provideOrderHistoryRepository(
      CoroutineDispatcher ioDispatcher, GiftOrderRepository shoppingOrdersHistoryRemoteService,
      AnalyticsHelper analyticsHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never hands out a null repository.
    return Preconditions.checkNotNullFromProvides(OrdersModule.INSTANCE.provideOrdersRepository(ioDispatcher, shoppingOrdersHistoryRemoteService, analyticsHelper));
  }
}
