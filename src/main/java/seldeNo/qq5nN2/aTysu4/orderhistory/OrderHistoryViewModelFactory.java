/*
 * Supplies OrderHistoryViewModel instances to Dagger from four dependencies: an OrderStatusMapper,
 * an OrderErrorMapper, an OrdersRepository and an ExperimentationAnalyticsStore. create captures a
 * provider for each. get resolves them in that order and passes the values to newInstance, which
 * calls the view model constructor in the same positional order. Because get builds through a
 * plain constructor, each call returns a new view model. Whether the four dependencies are shared
 * between view models is decided by their providers.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.modules.shopping.data.OrdersRepository;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderErrorMapper;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderStatusMapper;
import app.core.usecase.ExperimentationAnalyticsStore;

public final class OrderHistoryViewModelFactory implements Factory<OrderHistoryViewModel> {
  private final Provider<OrderStatusMapper> orderHistoryStatusUseCaseProvider;

  private final Provider<OrderErrorMapper> orderHistoryErrorUseCaseProvider;

  /**
   * Resolved third, after both mappers. If this provider throws, the exception leaves get before
   * any view model is created.
   */
  private final Provider<OrdersRepository> orderHistoryRepositoryProvider;

  private final Provider<ExperimentationAnalyticsStore> abTestManagerProvider;

  private OrderHistoryViewModelFactory(Provider<OrderStatusMapper> orderHistoryStatusUseCaseProvider,
      Provider<OrderErrorMapper> orderHistoryErrorUseCaseProvider,
      Provider<OrdersRepository> orderHistoryRepositoryProvider,
      Provider<ExperimentationAnalyticsStore> abTestManagerProvider) {
    this.orderHistoryStatusUseCaseProvider = orderHistoryStatusUseCaseProvider;
    this.orderHistoryErrorUseCaseProvider = orderHistoryErrorUseCaseProvider;
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public OrderHistoryViewModel get() {
    return newInstance(orderHistoryStatusUseCaseProvider.get(), orderHistoryErrorUseCaseProvider.get(), orderHistoryRepositoryProvider.get(), abTestManagerProvider.get());
  }

  public static OrderHistoryViewModelFactory create(
      Provider<OrderStatusMapper> orderHistoryStatusUseCaseProvider,
      Provider<OrderErrorMapper> orderHistoryErrorUseCaseProvider,
      Provider<OrdersRepository> orderHistoryRepositoryProvider,
      Provider<ExperimentationAnalyticsStore> abTestManagerProvider) {
    return new OrderHistoryViewModelFactory(orderHistoryStatusUseCaseProvider, orderHistoryErrorUseCaseProvider, orderHistoryRepositoryProvider, abTestManagerProvider);
  }

  /**
   * This parameter order is the contract with the OrderHistoryViewModel constructor. Any
   * reordering there must be mirrored here and in get.
   */
  public static OrderHistoryViewModel newInstance(OrderStatusMapper orderHistoryStatusUseCase,
      OrderErrorMapper orderHistoryErrorUseCase, OrdersRepository orderHistoryRepository,
      ExperimentationAnalyticsStore abTestManager) {
    return new OrderHistoryViewModel(orderHistoryStatusUseCase, orderHistoryErrorUseCase, orderHistoryRepository, abTestManager);
  }
}
