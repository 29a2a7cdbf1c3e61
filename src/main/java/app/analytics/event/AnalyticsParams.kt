@file:JvmName("AnalyticsParams")

package app.analytics.event

import app.text.ObfuscatedStrings

private val UNKNOWN_ERROR = ObfuscatedStrings.getString("qaUax")

fun buildErrorParams(
    errorMessage: String,
    errorCode: String,
): HashMap<String, Any> {
    return hashMapOf(
        ObfuscatedStrings.getString("qaUah") to errorMessage.ifBlank {
            ObfuscatedStrings.getString("qaUaF")
        },
        ObfuscatedStrings.getString("qaUaR") to errorCode.ifBlank {
            ObfuscatedStrings.getString("qaUab")
        },
    )
}

fun buildCurrencyParams(balanceCurrency: String): HashMap<String, Any> {
    return hashMapOf(
        ObfuscatedStrings.getString("qaUaI") to balanceCurrency,
    )
}

fun buildCardParams(
    id: String,
    upc: String,
    type: String,
    balance: Double? = null,
    expirationDate: String,
): HashMap<String, Any> {
    val upcKey = ObfuscatedStrings.getString("qaUaX")
    val params = hashMapOf<String, Any>(
        ObfuscatedStrings.getString("qaUau") to id,
        upcKey to upc,
        ObfuscatedStrings.getString("qaUaM") to type,
        ObfuscatedStrings.getString("qaUa7") to expirationDate,
    )
    // A null balance leaves the key out of the map, because the map's Any value type cannot hold
    // null.
    balance?.let { bal ->
        params[ObfuscatedStrings.getString("qaUaK")] = bal
    }
    return params
}
