/*
 * Wraps a single card GUID, which Gson serializes under "cpp_card_guid".
 */
package api.model

import com.google.gson.annotations.SerializedName

data class CardGuidRef(
    @SerializedName("cpp_card_guid")
    val cardGuid: String
)
