/*
 * Defines a serializable record of a gift card draft and its order details, plus a filled-in
 * sample instance.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import app.text.ObfuscatedStrings
import app.shopping.catalog.orders.OrderStatus
import kotlinx.serialization.Serializable

/**
 * Only amount and currency have no defaults, so every construction must supply them; the other
 * string fields share one decoded default, orderStatus starts as unknown and eGiftURL stays null
 * unless given.
 */
@Serializable
data class GiftCardDraft(
    val draftId: String = ObfuscatedStrings.decode("q6Jof"),
    val giftName: String = ObfuscatedStrings.decode("q6Jof"),
    val productCode: String = ObfuscatedStrings.decode("q6Jof"),
    val checkoutId: String = ObfuscatedStrings.decode("q6Jof"),
    val paymentType: String = ObfuscatedStrings.decode("q6Jof"),
    val amount: Int,
    val imageSrc: String = ObfuscatedStrings.decode("q6Jof"),
    val orderNumber: String = ObfuscatedStrings.decode("q6Jof"),
    val orderStatus: OrderStatus = OrderStatus.ORDER_STATUS_UNKNOWN,
    val eGiftURL: String? = null,
    val currency: String,
) {
    companion object {
        /**
         * The sample leaves productCode, checkoutId and paymentType at their defaults and pairs an
         * amount of 123 with a rejected order status.
         */
        val mock = GiftCardDraft(
            draftId = ObfuscatedStrings.decode("q6JEw"),
            giftName = ObfuscatedStrings.decode("q6JEA"),
            amount = 123,
            imageSrc = ObfuscatedStrings.decode("q6Joc"),
            orderNumber = ObfuscatedStrings.decode("q6Joa"),
            orderStatus = OrderStatus.ORDER_REJECTED,
            eGiftURL = ObfuscatedStrings.decode("q6Joq"),
            currency = ObfuscatedStrings.decode("q6JoV")
        )
    }
}
