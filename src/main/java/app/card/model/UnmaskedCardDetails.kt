/*
 * Carries a card id and card envelope from the JSON keys cardId and cardEnvelope, held as
 * unmaskedCardId and unmaskedCardEnvelope, as an ApiResponse subtype.
 */
package app.card.model

import app.text.StringDecoder
import com.google.gson.annotations.SerializedName

data class UnmaskedCardDetails(
    @SerializedName("cardId")
    val unmaskedCardId: String?,
    @SerializedName("cardEnvelope")
    val unmaskedCardEnvelope: String?
) : ApiResponse() {
    override fun toString(): String {
        // Both values are appended into the returned text as they are.
        return StringBuilder(StringDecoder.decode("qV3R"))
            .append(unmaskedCardId)
            .append(StringDecoder.decode("qV3D"))
            .append(unmaskedCardEnvelope)
            .append(StringDecoder.decode("qV3I"))
            .toString()
    }
}
