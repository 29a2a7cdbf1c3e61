/*
 * Supplies OrderHistoryRepository instances to Dagger, combining a GiftOrderRepository, an
 * AnalyticsTracker and a CoroutineDispatcher. get resolves the three providers in
 * constructor-argument order. newInstance then passes them on by position, so its parameter order
 * must match the OrderHistoryRepository constructor.
 */
package app.modules.shopping.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.main.analytics.tracker.AnalyticsTracker;

public final class ShoppingOrdersHistoryUseCaseFactory implements Factory<OrderHistoryRepository> {
  private final Provider<GiftOrderRepository> shoppingOrdersHistoryRemoteServiceProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * The dispatcher is passed through untouched; which threads it runs work on depends entirely on
   * what the provider binds.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private ShoppingOrdersHistoryUseCaseFactory(
      Provider<GiftOrderRepository> shoppingOrdersHistoryRemoteServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.shoppingOrdersHistoryRemoteServiceProvider = shoppingOrdersHistoryRemoteServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OrderHistoryRepository get() {
    return newInstance(shoppingOrdersHistoryRemoteServiceProvider.get(), analyticsProvider.get(), ioDispatcherProvider.get());
  }

  public static ShoppingOrdersHistoryUseCaseFactory create(
      Provider<GiftOrderRepository> shoppingOrdersHistoryRemoteServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ShoppingOrdersHistoryUseCaseFactory(shoppingOrdersHistoryRemoteServiceProvider, analyticsProvider, ioDispatcherProvider);
  }

  /**
   * Builds the repository from values that are already resolved. get calls it, and it can also be
   * called directly without providers.
   */
  public static OrderHistoryRepository newInstance(
      GiftOrderRepository shoppingOrdersHistoryRemoteService, AnalyticsTracker analytics,
      CoroutineDispatcher ioDispatcher) {
    return new OrderHistoryRepository(shoppingOrdersHistoryRemoteService, analytics, ioDispatcher);
  }
}
