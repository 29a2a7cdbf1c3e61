package app.shopping.catalog.orders

import kotlinx.serialization.Serializable

/** Where a gift-card order stands once submitted; see statusMessage and isFailure. */
@Serializable
enum class OrderStatus {
    ORDER_SUCCESS,
    ORDER_REJECTED,
    ORDER_PROCESSING,
    ORDER_ON_HOLD,
    ORDER_ERROR,
    ORDER_STATUS_UNKNOWN,
    ORDER_GENERIC_ERROR,
}
