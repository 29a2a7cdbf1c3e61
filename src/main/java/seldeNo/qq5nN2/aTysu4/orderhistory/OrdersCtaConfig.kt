/*
 * Holds optional text for the orders CTA button. It is null unless a value is given.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory

data class OrdersCtaConfig(
    val ordersCtaButton: String? = null,
)
