/*
 * Holds a card identifier and its favourite flag as Gson reads them from JSON, with value equality
 * and a hash built from just those two nullable fields.
 */
package app.card.model

import com.google.gson.annotations.SerializedName
import app.text.ObfuscatedStrings

data class CardFavourite(
    @SerializedName("cpp_card_guid") val cppCardGuid: String?,
    @SerializedName("isFavourite") val isFavourite: Boolean?
) : ApiResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardFavourite) return false
        if (cppCardGuid != other.cppCardGuid) return false
        if (isFavourite != other.isFavourite) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so with a null guid and isFavourite true the result is 31*0 +
        // 1231 = 1231.
        var result = cppCardGuid?.hashCode() ?: 0
        result = 31 * result + (isFavourite?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ObfuscatedStrings.decode("qV3qP") +
                cppCardGuid +
                ObfuscatedStrings.decode("qV3q4") + isFavourite +
                ObfuscatedStrings.decode("qV3qv")
    }
}
