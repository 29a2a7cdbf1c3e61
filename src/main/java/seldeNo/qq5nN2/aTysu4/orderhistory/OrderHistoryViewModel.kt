/*
 * Builds order history UI state by merging the repository's order stream with experiment
 * properties for the order history component. Gift-link and paging calls go straight to the
 * repository.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory

import javax.inject.Inject

import kotlinx.coroutines.flow.combine

import app.core.di3.Resource
import app.core.preview.ComponentKey
import com.app.preview.ComponentScreens as ComponentName2
import app.core.usecase.ExperimentationAnalyticsStore
import app.modules.shopping.data.OrdersRepository
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderErrorMapper
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderStatusMapper

class OrderHistoryViewModel @Inject constructor(
    orderHistoryStatusUseCase: OrderStatusMapper,
    orderHistoryErrorUseCase: OrderErrorMapper,
    private val orderHistoryRepository: OrdersRepository,
    private val abTestManager: ExperimentationAnalyticsStore
) : OrderHistoryRepository {
    /**
     * combine waits until both sources have emitted once, then rebuilds the state on each new
     * value from either one. A result without data maps to an empty list, and the header text is
     * null when the property map lacks the header key.
     */
    override val orderHistoryDomainModel = combine(
        orderHistoryRepository.getOrders(),
        abTestManager.getComponentProperties(ComponentName2.ORDER_HISTORY)
    ) { result, abPropertyMap ->
        OrderHistoryUiState(
            result is Resource.SuccessResult,
            orderHistoryErrorUseCase(result),
            orderHistoryStatusUseCase(result.data.orEmpty()),
            abPropertyMap[ComponentKey.HEADER.componentId]?.text
        )
    }

    override suspend fun getGiftUrl(orderId: String) = orderHistoryRepository.getGiftUrl(orderId)

    override suspend fun getOrders(nextPage: Boolean?) =
        orderHistoryRepository.getOrders(nextPage)

}
