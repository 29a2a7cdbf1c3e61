/*
 * Holds one payload string that Gson fills from either opaque_payment_card or
 * extra_provision_payload; if both keys appear, the value Gson reads last is kept.
 */
package app.card.model

import com.google.gson.annotations.SerializedName
import app.text.ObfuscatedStrings

data class OpaqueCardPayload(
    @SerializedName("opaque_payment_card", alternate = ["extra_provision_payload"]) val cardPayload: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpaqueCardPayload) return false
        if (cardPayload != other.cardPayload) return false
        return true
    }

    override fun hashCode(): Int {
        // This equals the string's own hash, or 0 when the payload is null.
        var result = cardPayload?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return ObfuscatedStrings.decode("qV3qs") +
                cardPayload + ObfuscatedStrings.decode("qV3qx")
    }
}
