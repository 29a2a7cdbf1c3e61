/*
 * Describes one payment method: its description, card details, tokenization data and type string.
 */
package app.pay.config

data class PaymentMethodData(
    val description: String,
    val info: CardInfo,
    val tokenizationData: TokenizationData,
    val type: String
)
