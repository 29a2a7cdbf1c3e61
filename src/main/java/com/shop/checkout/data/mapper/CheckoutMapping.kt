/*
 * Maps a create-checkout mutation response onto CheckoutResult: checkoutId becomes orderId,
 * paymentMid becomes processId, and draftOrderId becomes apiChoKey.
 */
package com.shop.checkout.data.mapper

import app.shopping.catalog.orders.CheckoutResult
import app.checkout.gifts.CreateCheckoutMutation

fun CreateCheckoutMutation.CreateCheckout.toCheckoutRequest(): CheckoutResult =
    CheckoutResult(
        orderId = this.checkoutId,
        processId = this.paymentMid,
        apiChoKey = this.draftOrderId,
    )
