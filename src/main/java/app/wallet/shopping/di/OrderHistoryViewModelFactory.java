/*
 * Supplies an OrderHistoryRepository by passing four dependencies to
 * OrdersModule.provideOrderHistoryPresenter: an OrdersRepository, an OrderStatusMapper, an
 * OrderErrorMapper and an ExperimentationAnalyticsStore. The first three are the types returned by
 * OrderHistoryRepositoryFactory, StatusUseCaseFactory and ErrorUseCaseFactory in this package, so
 * those factories can feed this one. As in the other factories, create stores providers, get
 * resolves them, and the static method makes the module call.
 */
package app.wallet.shopping.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.modules.shopping.data.OrdersRepository;
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderHistoryRepository;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderStatusMapper;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderErrorMapper;
import app.core.usecase.ExperimentationAnalyticsStore;

public final class OrderHistoryViewModelFactory implements Factory<OrderHistoryRepository> {
  private final Provider<OrdersRepository> orderHistoryRepositoryProvider;

  private final Provider<OrderStatusMapper> orderHistoryStatusUseCaseProvider;

  private final Provider<OrderErrorMapper> orderHistoryErrorUseCaseProvider;

  private final Provider<ExperimentationAnalyticsStore> abTestManagerProvider;

  private OrderHistoryViewModelFactory(Provider<OrdersRepository> orderHistoryRepositoryProvider,
      Provider<OrderStatusMapper> orderHistoryStatusUseCaseProvider,
      Provider<OrderErrorMapper> orderHistoryErrorUseCaseProvider,
      Provider<ExperimentationAnalyticsStore> abTestManagerProvider) {
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
    this.orderHistoryStatusUseCaseProvider = orderHistoryStatusUseCaseProvider;
    this.orderHistoryErrorUseCaseProvider = orderHistoryErrorUseCaseProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public OrderHistoryRepository get() {
    // All four providers are resolved on every get, in parameter order. An exception from any of
    // them propagates before the module is called.
    return provideOrderHistoryViewModel(orderHistoryRepositoryProvider.get(), orderHistoryStatusUseCaseProvider.get(), orderHistoryErrorUseCaseProvider.get(), abTestManagerProvider.get());
  }

  public static OrderHistoryViewModelFactory create(
      Provider<OrdersRepository> orderHistoryRepositoryProvider,
      Provider<OrderStatusMapper> orderHistoryStatusUseCaseProvider,
      Provider<OrderErrorMapper> orderHistoryErrorUseCaseProvider,
      Provider<ExperimentationAnalyticsStore> abTestManagerProvider) {
    // The constructor is private, so this is the only way to build the factory. The four providers
    // must be given in the same order the constructor expects.
    return new OrderHistoryViewModelFactory(orderHistoryRepositoryProvider, orderHistoryStatusUseCaseProvider, orderHistoryErrorUseCaseProvider, abTestManagerProvider);
  }

  public static OrderHistoryRepository provideOrderHistoryViewModel(
      OrdersRepository orderHistoryRepository, OrderStatusMapper orderHistoryStatusUseCase,
      OrderErrorMapper orderHistoryErrorUseCase,
      ExperimentationAnalyticsStore abTestManager) {
    // The module's presenter-named method returns the OrderHistoryRepository type. A null result
    // throws NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(OrdersModule.INSTANCE.provideOrderHistoryPresenter(orderHistoryRepository, orderHistoryStatusUseCase, orderHistoryErrorUseCase, abTestManager));
  }
}
