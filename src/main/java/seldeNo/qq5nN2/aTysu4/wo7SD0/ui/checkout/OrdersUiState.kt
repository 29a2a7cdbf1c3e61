/*
 * Holds order list screen state, starting untitled and empty, with no loading or error.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.checkout

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderItem

data class OrdersUiState(
    val screenTitle: String? = null,
    val orders: List<OrderItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorData: String? = null,
    val isGiftUrlLoading: Boolean = false
)
