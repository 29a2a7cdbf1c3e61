/*
 * Previews AmountContent for a valid ProductOffer. Every change callback is left empty, so the
 * picker draws but never updates.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import app.text.ObfuscatedStrings
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer

@Preview(showBackground = true)
@Composable
fun QuantityPickerPreview() {
    // The offer's numbers agree with each other: minAmount 100 is the first of availableAmounts
    // 100, 150 and 200, and defaultAmount 200 is the last. maxAmount is a decoded string, not an
    // Int, and areAmountsLoading is false.
    AmountContent(
        modifier = Modifier,
        offer = ProductOffer(
            id = ObfuscatedStrings.decode("q6JQD"),
            name = ObfuscatedStrings.decode("q6JQI"),
            price = ObfuscatedStrings.decode("q6JQw"),
            currency = ObfuscatedStrings.decode("q6JQA"),
            defaultAmount = 200,
            minAmount = 100,
            availableAmounts = listOf(100, 150, 200),
            isValid = true,
            type = ObfuscatedStrings.decode("q6Jfc"),
            description = ObfuscatedStrings.decode("q6JQb"),
            maxAmount = ObfuscatedStrings.decode("q6JQR"),
        ),
        onAmountChange = {},
        onPriceChange = {},
        onQuantityChange = {},
        areAmountsLoading = false,
        onEmailChange = {},
    )
}
