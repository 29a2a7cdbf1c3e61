/*
 * Converts between the catalog's OrderStatus and the payment module's PaymentOrderStatus in both
 * directions, and turns a CardNetwork into a CardBrand. The two status conversions pair values by
 * identical names, so converting a status one way and then back returns the value you started
 * with.
 */
package com.shop.checkout.feature

import app.shopping.catalog.orders.OrderStatus
import app.card.model.CardBrand
import payment.card.model.CardNetwork
import com.shop.payment.PaymentOrderStatus

/**
 * The when has no else branch, so any new OrderStatus value stops compilation until it gets its
 * own branch here.
 */
fun OrderStatus.toPaymentOrderStatus(): PaymentOrderStatus {
    return when (this) {
        OrderStatus.ORDER_SUCCESS -> PaymentOrderStatus.ORDER_SUCCESS
        OrderStatus.ORDER_REJECTED -> PaymentOrderStatus.ORDER_REJECTED
        OrderStatus.ORDER_PROCESSING -> PaymentOrderStatus.ORDER_PROCESSING
        OrderStatus.ORDER_ON_HOLD -> PaymentOrderStatus.ORDER_ON_HOLD
        OrderStatus.ORDER_ERROR -> PaymentOrderStatus.ORDER_ERROR
        OrderStatus.ORDER_STATUS_UNKNOWN -> PaymentOrderStatus.ORDER_STATUS_UNKNOWN
        OrderStatus.ORDER_GENERIC_ERROR -> PaymentOrderStatus.ORDER_GENERIC_ERROR
    }
}

/**
 * This is the exact inverse of toPaymentOrderStatus, so any change to one mapping must be mirrored
 * in the other.
 */
fun PaymentOrderStatus.toOrderStatus(): OrderStatus {
    return when (this) {
        PaymentOrderStatus.ORDER_SUCCESS -> OrderStatus.ORDER_SUCCESS
        PaymentOrderStatus.ORDER_REJECTED -> OrderStatus.ORDER_REJECTED
        PaymentOrderStatus.ORDER_PROCESSING -> OrderStatus.ORDER_PROCESSING
        PaymentOrderStatus.ORDER_ON_HOLD -> OrderStatus.ORDER_ON_HOLD
        PaymentOrderStatus.ORDER_ERROR -> OrderStatus.ORDER_ERROR
        PaymentOrderStatus.ORDER_STATUS_UNKNOWN -> OrderStatus.ORDER_STATUS_UNKNOWN
        PaymentOrderStatus.ORDER_GENERIC_ERROR -> OrderStatus.ORDER_GENERIC_ERROR
    }
}

/**
 * This mapping can't be reversed, because VISA and UNKNOWN both produce CardBrand.VISA.
 */
fun CardNetwork.toCardBrand(): CardBrand {
    return when (this) {
        CardNetwork.VISA -> CardBrand.VISA
        CardNetwork.MASTERCARD -> CardBrand.MASTERCARD
        // An unknown network falls back to Visa
        CardNetwork.UNKNOWN -> CardBrand.VISA
    }
}
