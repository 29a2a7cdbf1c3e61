/*
 * Holds one card filter option with its label and active flag. toString builds its text by placing
 * decoded fixed pieces between the three field values.
 */
package app.main

import app.wallet.feature.main.model.CardFilterOption as CardFilter
import app.text.ObfuscatedStrings

data class FilterState(val filter: CardFilter, val label: String, val isActive: Boolean) {
    override fun toString(): String =
        StringBuilder(ObfuscatedStrings.decode("qazN")).append(filter)
            .append(ObfuscatedStrings.decode("qazj")).append(label)
            .append(ObfuscatedStrings.decode("qaz3")).append(isActive)
            .append(ObfuscatedStrings.decode("qazl")).toString()
}
