package com.shop.payment

/** Where a submitted order stands, as the payment side names it; one constant per OrderStatus. */
enum class PaymentOrderStatus {
    ORDER_SUCCESS,
    ORDER_REJECTED,
    ORDER_PROCESSING,
    ORDER_ON_HOLD,
    ORDER_ERROR,
    ORDER_STATUS_UNKNOWN,
    ORDER_GENERIC_ERROR,
}
