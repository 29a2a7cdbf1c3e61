/*
 * Pairs an optional reference type string with an optional card identifier, as Gson reads them;
 * equality and hashing use only these two fields and nothing inherited from ApiResponse.
 */
package app.card.model

import com.google.gson.annotations.SerializedName
import app.text.ObfuscatedStrings

data class CardReference(
    @SerializedName("type") val type: String?,
    @SerializedName("cpp_card_guid") val cppCardGuid: String?
) : ApiResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardReference) return false
        if (type != other.type) return false
        if (cppCardGuid != other.cppCardGuid) return false
        return true
    }

    override fun hashCode(): Int {
        // Swapping the two values usually changes the hash, because type is multiplied by 31 and
        // cppCardGuid is not.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (cppCardGuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ObfuscatedStrings.decode("qV3H") +
                type +
                ObfuscatedStrings.decode("qV3P") + cppCardGuid +
                ObfuscatedStrings.decode("qV34")
    }
}
