package app.card.model

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a details request for one card: the same shape as a page of cards,
 * holding that card alone.
 */
data class CardResult(
    @SerializedName("data")
    val data: List<Card>?,
    @SerializedName("count")
    val count: Int?,
) : ApiResponse() {
    /** The card, or null when the server found none. */
    val card: Card? get() = data?.firstOrNull()
}
