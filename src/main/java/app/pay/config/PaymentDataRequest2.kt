/*
 * Carries a major and minor API version, one payment method's data, and an optional shipping
 * address and email, which may be null.
 */
package app.pay.config

data class PaymentDataRequest2(
    val apiVersion: Int,
    val apiVersionMinor: Int,
    val paymentMethodData: PaymentMethodData,
    val shippingAddress : PostalAddress?,
    val email : String?,
)
