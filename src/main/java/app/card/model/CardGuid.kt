/*
 * Wraps one nullable card identifier that Gson reads from the cpp_card_guid key; two instances are
 * equal exactly when their identifiers match, and two nulls count as a match.
 */
package app.card.model

import com.google.gson.annotations.SerializedName
import app.text.ObfuscatedStrings

data class CardGuid(
    @SerializedName("cpp_card_guid") val cppCardGuid: String?
) : ApiResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardGuid) return false
        if (cppCardGuid != other.cppCardGuid) return false
        return true
    }

    override fun hashCode(): Int {
        // Matches equals, and a null identifier hashes as 0.
        return cppCardGuid?.hashCode() ?: 0
    }

    override fun toString(): String {
        return ObfuscatedStrings.decode("qV3C") +
                cppCardGuid + ObfuscatedStrings.decode("qV3y")
    }
}
