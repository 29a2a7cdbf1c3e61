/*
 * Gson-mapped card details request: only cppCardGuid is required; paging defaults to page 1 of 20
 * items, orderBy to a looked-up string, and both filter flags to null.
 */
package api.model

import com.google.gson.annotations.SerializedName
import app.text.ObfuscatedStrings

data class CardDetailsRequest(
    @SerializedName("cpp_card_guid") val cppCardGuid: String,
    @SerializedName("limit") val limit: Int = 20,
    @SerializedName("page") val page: Int = 1,
    @SerializedName("orderBy") val orderBy: String = ObfuscatedStrings.getString("qVjVc"),
    @SerializedName("isArchived") val isArchived: Boolean? = null,
    @SerializedName("isFavorite") val isFavorite: Boolean? = null,
    @SerializedName("requiredFields") val requiredFields: List<String> = emptyList()
)
