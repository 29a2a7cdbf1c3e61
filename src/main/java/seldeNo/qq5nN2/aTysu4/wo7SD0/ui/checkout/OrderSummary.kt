package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.checkout

import app.text.ObfuscatedStrings

/**
 * Order summary information
 */
data class OrderSummary(
    val orderId: String = ObfuscatedStrings.decode("q6M6"),
    val orderStatus: String = ObfuscatedStrings.decode("q6M6"),
    val orderNumber: String = ObfuscatedStrings.decode("q6M6")
)
