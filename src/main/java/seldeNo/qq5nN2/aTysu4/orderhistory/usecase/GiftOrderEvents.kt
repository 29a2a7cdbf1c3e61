package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import app.text.ObfuscatedStrings

/**
 * Analytics event identifiers specific to the "send gift" action on a placed order.
 */
internal object GiftOrderEvents {
    /**
     * Looked up once, when the object is first initialized.
     */
    private val EVENT_SEND_GIFT_FROM_ORDER_SUCCESS: String = ObfuscatedStrings.getString("q6xqN")
}
