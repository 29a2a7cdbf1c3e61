package app.legal

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats amounts of money (in whole currency units, not cents) for display in the user's locale.
 */
object CurrencyFormatter {

    /** The amount with its currency, two decimals; null when the amount or currency is missing or unknown. */
    @JvmStatic
    fun formatAmount(amount: Number?, currencyCode: String?): String? {
        if (amount == null) return null
        return toCurrencyValue(amount, currencyCode, false)
    }

    /**
     * The amount with its currency; with [dropZeroCents] a whole amount is shown without decimals.
     * Null when the currency is missing or unknown.
     */
    @JvmStatic
    fun toCurrencyValue(amount: Number, currencyCode: String?, dropZeroCents: Boolean): String? {
        val currency = try {
            Currency.getInstance(currencyCode?.trim()?.uppercase(Locale.ROOT) ?: return null)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val value = amount.toDouble()
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            this.currency = currency
            if (dropZeroCents && value % 1.0 == 0.0) {
                minimumFractionDigits = 0
                maximumFractionDigits = 0
            } else {
                minimumFractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
                maximumFractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
            }
        }
        return format.format(value)
    }
}
