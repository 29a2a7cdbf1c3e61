/*
 * A private data class whose toString wraps the optional CardSuffix between two looked-up strings.
 */
package ui.carddetails

import app.text.ObfuscatedStrings

private data class CardsState(val cardsInfo: CardSuffix? = CardSuffix()) {
    override fun toString(): String {
        // A null cardsInfo prints as "null" here rather than throwing.
        return ObfuscatedStrings.getString("qq2l4") + cardsInfo.toString() + ObfuscatedStrings.getString("qq2lv")
    }
}
