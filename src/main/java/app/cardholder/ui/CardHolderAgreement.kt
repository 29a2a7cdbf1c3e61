/*
 * Holds the optional cardholder agreement URL as a value whose equality and hash code depend only
 * on that URL, with a null URL hashing to 0.
 */
package app.cardholder.ui

import app.text.ObfuscatedStrings

data class CardHolderAgreement(
    val cardHolderAgreementUrl: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardHolderAgreement) return false
        if (cardHolderAgreementUrl != other.cardHolderAgreementUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cardHolderAgreementUrl?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return ObfuscatedStrings.getString("qa9L") + cardHolderAgreementUrl + ObfuscatedStrings.getString("qa9C")
    }
}
