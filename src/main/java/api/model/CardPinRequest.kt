/*
 * Gson request body carrying a card GUID, serialized as cpp_card_guid, plus new and current PIN
 * strings.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class CardPinRequest(
    @SerializedName("cpp_card_guid") val cppCardGuid: String,
    @SerializedName("newPin") val newPin: String,
    @SerializedName("currentPin") val currentPin: String
)
