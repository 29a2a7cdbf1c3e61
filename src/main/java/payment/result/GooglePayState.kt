package payment.result

/**
 * What the checkout knows of Google Pay: whether it can be used here, the payment methods it
 * allows (the request JSON's allowedPaymentMethods), and the state of the payment under way, if
 * any.
 */
data class GooglePayState(
    val canUseGooglePay: Boolean = false,
    val allowedPaymentMethod: String = "",
    val transactionState: PaymentResult? = null,
)
