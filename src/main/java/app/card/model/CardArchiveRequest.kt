/*
 * Gson model carrying a card guid and an archived flag, and inheriting the success and errors
 * fields of ApiResponse.
 */
package app.card.model

import app.text.ObfuscatedStrings
import com.google.gson.annotations.SerializedName

data class CardArchiveRequest(
    @SerializedName("cpp_card_guid") val cppCardGuid: String?,
    @SerializedName("isArchived") val isArchived: Boolean?
): ApiResponse(){
    /**
     * The output shows only the guid and the flag, not the inherited fields.
     */
    override fun toString(): String {
        return ObfuscatedStrings.decode("qV3ah") + cppCardGuid + ObfuscatedStrings.decode("qV3ab") + isArchived +
            ObfuscatedStrings.decode("qV3aR")
    }
}
