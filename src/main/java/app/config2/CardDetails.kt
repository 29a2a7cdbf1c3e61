/*
 * Holds one card's details as an immutable value in which every field has a default, so a caller
 * can build a card by naming only the fields it needs. String defaults are looked up by key
 * through getString each time an instance is built without them.
 */
package app.config2

import app.card.model.CardBrand
import app.text.ObfuscatedStrings

/**
 * Default balances are 100.00 current and available with 0.00 blocked, and the card defaults to
 * registered on VISA.
 */
data class CardDetails(
    val cardGuid: String = ObfuscatedStrings.getString("qqRaQ"),
    val cardId: String = ObfuscatedStrings.getString("qqRaQ"),
    val pan: String = ObfuscatedStrings.getString("qqRaQ"),
    val expiryDate: String = ObfuscatedStrings.getString("qqRaQ"),
    val cvv: String = ObfuscatedStrings.getString("qqRaQ"),
    val cardSku: String = ObfuscatedStrings.getString("qqRaQ"),
    val cardUpc: String = ObfuscatedStrings.getString("qqRaQ"),
    val cardBin: String = ObfuscatedStrings.getString("qqRaQ"),
    val cardStatus: String = ObfuscatedStrings.getString("qqRaf"),
    val cardStatusReason: String? = null,
    val isRegistered: Boolean = true,
    val productImage: String? = null,
    val network: CardBrand? = CardBrand.VISA,
    val createdDate: String? = null,
    val isFavorite: Boolean = false,
    val isArchived: Boolean = false,
    val isCHAAccessAcknowledged: Boolean = true,
    val cardActivationDate: String = ObfuscatedStrings.getString("qqRaQ"),
    val currentBalance: Double = 100.00,
    val availableBalance: Double = 100.00,
    val blockedAmount: Double = 0.00,
    val currencyCode: String = ObfuscatedStrings.getString("qqRaY")
) {
    /**
     * Computed on each read: a pan of "1234567890123456" gives "3456", a pan "12" gives "12", and
     * an empty pan gives the looked-up fallback.
     */
    val cardLastFour: String
        get() = pan.takeLast(4).ifEmpty { ObfuscatedStrings.getString("qqRaU") }
}
