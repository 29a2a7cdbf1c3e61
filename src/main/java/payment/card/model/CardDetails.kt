package payment.card.model

import app.text.ObfuscatedStrings

/**
 * All four text fields share one decoded default; isSuccess starts false.
 */
data class CardDetails(
    val cardNumber: String? = ObfuscatedStrings.decode("qV6y"),
    val cardExpiry: String? = ObfuscatedStrings.decode("qV6y"),
    val cardCvv: String? = ObfuscatedStrings.decode("qV6y"),
    val cardHolderName: String? = ObfuscatedStrings.decode("qV6y"),
    val isSuccess: Boolean? = false
)
