/*
 * Shows OrderSummary in the IDE preview with a fully filled CheckoutSelection and a recipient
 * email, so the layout can be checked without any live order data.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import app.text.ObfuscatedStrings

@Preview(showBackground = true)
@Composable
fun CheckoutFormPreview() {
    // Every callback is an empty lambda, so taps in the preview change nothing. Amount is the
    // literal Int 100, showMaxQuantity and isRecipientEditable are true, and every other text
    // field comes from a decode call.
    OrderSummary(
        checkoutSelection = CheckoutSelection(
            productId = ObfuscatedStrings.decode("q6J4U"),
            variantId = ObfuscatedStrings.decode("q6J4S"),
            amount = 100,
            price = ObfuscatedStrings.decode("q6J42"),
            reference = ObfuscatedStrings.decode("q6J4t"),
            imageUrl = ObfuscatedStrings.decode("q6J45"),
            maxQuantity = ObfuscatedStrings.decode("q6J4G"),
            showMaxQuantity = true,
            purchaseVolume = ObfuscatedStrings.decode("q6J4d"),
            currency = ObfuscatedStrings.decode("q6J4n"),
            type = ObfuscatedStrings.decode("q6J4p"),
            ),
        onBackClick = {},
        onAmountClick = {},
        onRecipientClick = {},
        onPaymentClick = {},
        isRecipientEditable = true,
        recipientEmail = ObfuscatedStrings.decode("q6J4B"),
        onTermsClick = {},
        onPrivacyClick = {},
        onEvent = {},
        onBuyClick = {},
    )
}
