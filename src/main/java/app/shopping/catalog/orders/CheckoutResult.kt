package app.shopping.catalog.orders

/**
 * A checkout the server opened for a gift-card purchase: its id, the draft order it belongs to, and
 * the merchant id the payment is authorised under. Built from the order id, process id and API
 * checkout key the checkout call answers with.
 */
class CheckoutResult(orderId: String, processId: String, apiChoKey: String) {
    val checkoutId: String = orderId
    val paymentMid: String = processId
    val draftOrderId: String = apiChoKey

    override fun equals(other: Any?): Boolean =
        other is CheckoutResult && other.checkoutId == checkoutId && other.paymentMid == paymentMid &&
            other.draftOrderId == draftOrderId

    override fun hashCode(): Int = (checkoutId.hashCode() * 31 + paymentMid.hashCode()) * 31 + draftOrderId.hashCode()

    override fun toString(): String =
        "CheckoutResult(checkoutId=$checkoutId, paymentMid=$paymentMid, draftOrderId=$draftOrderId)"
}
