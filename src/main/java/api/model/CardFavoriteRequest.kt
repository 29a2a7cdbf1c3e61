/*
 * Request body that pairs a card GUID with the favourite flag to set.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class CardFavoriteRequest(
    @SerializedName("cpp_card_guid")
    val cppCardGuid: String,
    @SerializedName("isFavourite")
    val setFavorite: Boolean
)
