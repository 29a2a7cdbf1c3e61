/*
 * Holds a terms-and-conditions response: a name, header and body text, a separate terms header and
 * details, a list of NameHolder merchants and a success flag, each nullable and read by Gson from
 * the key named in its annotation.
 */
package app.card.model

import app.text.StringDecoder
import com.google.gson.annotations.SerializedName

data class TermsAndConditionsResult(
    @SerializedName("name")
    val name: String?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("tcHeader")
    val tcHeader: String?,
    @SerializedName("tcDetails")
    val tcDetails: String?,
    @SerializedName("merchantList")
    val merchantList: List<NameHolder>?,
    @SerializedName("success")
    val success: Boolean?,
) {
    override fun toString(): String {
        // Appends the seven fields in declaration order between eight decoded fragments;
        // merchantList prints through the list's own toString, and a null field prints as null.
        return StringBuilder(StringDecoder.decode("qV3a0"))
            .append(name)
            .append(StringDecoder.decode("qV3aZ"))
            .append(header)
            .append(StringDecoder.decode("qV3ae"))
            .append(body)
            .append(StringDecoder.decode("qV3as"))
            .append(tcHeader)
            .append(StringDecoder.decode("qV3ax"))
            .append(tcDetails)
            .append(StringDecoder.decode("qV3ak"))
            .append(merchantList)
            .append(StringDecoder.decode("qV3aX"))
            .append(success)
            .append(StringDecoder.decode("qV3aJ"))
            .toString()
    }
}
