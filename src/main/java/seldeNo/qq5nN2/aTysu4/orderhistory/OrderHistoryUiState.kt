/*
 * Holds the order history screen state. Every field has a default except screenTitle, which
 * callers must pass.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderItem

data class OrderHistoryUiState(
    val isLoading: Boolean = false,
    val errorData: String? = null,
    val orders: List<OrderItem> = listOf(),
    val screenTitle: String?,
)
