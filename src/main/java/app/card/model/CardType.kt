/*
 * Wraps one integer card type, read from the JSON key type, as an ApiResponse subtype with its own
 * toString.
 */
package app.card.model

import app.text.StringDecoder
import com.google.gson.annotations.SerializedName

data class CardType(
    @SerializedName("type")
    val type: Int
) : ApiResponse() {
    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("qV3h"))
            .append(type)
            .append(StringDecoder.decode("qV3b"))
            .toString()
    }
}
