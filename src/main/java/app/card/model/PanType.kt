/*
 * Holds a nullable PAN type string read from the JSON key PANType; toString places it between two
 * decoded fragments.
 */
package app.card.model

import app.text.StringDecoder
import com.google.gson.annotations.SerializedName

data class PanType(
    @SerializedName("PANType")
    val panType: String?
) {
    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("qV3qZ"))
            .append(panType)
            .append(StringDecoder.decode("qV3qe"))
            .toString()
    }
}
