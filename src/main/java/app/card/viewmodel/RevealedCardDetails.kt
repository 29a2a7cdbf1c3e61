/*
 * Holds a card's number, security code and expiry as text, plus one shared sample instance.
 */
package app.card.viewmodel

import app.text.ObfuscatedStrings.getString

/**
 * All three defaults call getString with the same key.
 */
data class RevealedCardDetails(
    val pan: String = getString("qadaK"),
    val cvv: String = getString("qadaK"),
    val expiry: String = getString("qadaK")
) {
    companion object {
        /**
         * Built once from three other keys.
         */
        val MockRevealedCardDetailsViewData = RevealedCardDetails(
            pan = getString("qadaT"),
            cvv = getString("qadaX"),
            expiry = getString("qadaJ")
        )
    }
}
