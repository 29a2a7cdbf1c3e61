/*
 * Carries one page of PagedItem entries and a count, read from the JSON keys data and count.
 */
package app.card.model

import com.google.gson.annotations.SerializedName
import app.text.StringDecoder

data class PagedResult(
    @SerializedName("data")
    var data: List<PagedItem>?,
    @SerializedName("count")
    var count: Int?
) : ApiResponse() {
    override fun toString(): String {
        // The list is appended through its own toString, so every item's text appears inside the
        // result.
        return StringBuilder(StringDecoder.decode("qV3q1"))
            .append(data)
            .append(StringDecoder.decode("qV3q9"))
            .append(count)
            .append(StringDecoder.decode("qV3qn"))
            .toString()
    }
}
