/*
 * Defines order history state as a flow, a suspending paged order fetch, and a gift URL lookup
 * that may return null.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory

import kotlinx.coroutines.flow.Flow

interface OrderHistoryRepository {
    val orderHistoryDomainModel: Flow<OrderHistoryUiState>

    suspend fun getOrders(nextPage: Boolean? = false): Unit

    suspend fun getGiftUrl(orderId: String): String?
}
