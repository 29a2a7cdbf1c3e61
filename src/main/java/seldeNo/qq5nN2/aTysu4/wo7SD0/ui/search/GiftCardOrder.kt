/*
 * Holds one gift card order's details as an immutable value that kotlinx.serialization can encode
 * and decode.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import app.shopping.catalog.orders.OrderStatus
import kotlinx.serialization.Serializable

/**
 * The generated serializer needs OrderStatus to be serializable too.
 */
@Serializable
data class GiftCardOrder(
    val orderNumber: String,
    val name: String,
    val cardImageUrl: String,
    val eGiftURL: String?,
    val amount: Int,
    val orderStatus: OrderStatus,
    val currency: String
)
