/*
 * Pairs a cart item's offer with an optional checkout response for serialization.
 */
package app.shop.client.feature.cart

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftDraft
import kotlinx.serialization.Serializable

/**
 * checkoutResponse has a default, so decoding accepts input without that field.
 */
@Serializable
data class CartCheckout(
    val shoppingCardItem: ProductOffer,
    val checkoutResponse: GiftDraft? = null
)
