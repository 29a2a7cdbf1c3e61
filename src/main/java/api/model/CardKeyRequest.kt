/*
 * Gson request body pairing a card GUID, sent as cpp_card_guid, with a client public key string.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class CardKeyRequest(
    @SerializedName("cpp_card_guid") val cardGuid: String,
    @SerializedName("clientPublicKey") val clientPublicKey: String,
)
