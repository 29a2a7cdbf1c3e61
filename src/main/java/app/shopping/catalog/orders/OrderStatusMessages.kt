/*
 * Maps each OrderStatus to display text looked up by key, and classifies REJECTED, ERROR and
 * GENERIC_ERROR as failures.
 */
package app.shopping.catalog.orders

import app.text.ObfuscatedStrings

/** Text and failure classification for each [OrderStatus]. */
fun OrderStatus.statusMessage(): String = when (this) {
    OrderStatus.ORDER_SUCCESS -> ObfuscatedStrings.getString("aMH")
    OrderStatus.ORDER_ON_HOLD -> ObfuscatedStrings.getString("aMy")
    OrderStatus.ORDER_REJECTED -> ObfuscatedStrings.getString("aMC")
    OrderStatus.ORDER_PROCESSING -> ObfuscatedStrings.getString("aML")
    OrderStatus.ORDER_ERROR -> ObfuscatedStrings.getString("aMY")
    OrderStatus.ORDER_STATUS_UNKNOWN -> ObfuscatedStrings.getString("aMf")
    OrderStatus.ORDER_GENERIC_ERROR -> ObfuscatedStrings.getString("aMQ")
}

/**
 * Only those three count as failures, so SUCCESS, ON_HOLD, PROCESSING and STATUS_UNKNOWN all
 * return false.
 */
fun OrderStatus.isFailure(): Boolean = when (this) {
    OrderStatus.ORDER_REJECTED,
    OrderStatus.ORDER_ERROR,
    OrderStatus.ORDER_GENERIC_ERROR,
        -> true
    else -> false
}
