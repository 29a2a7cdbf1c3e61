package api.model

import com.google.gson.annotations.SerializedName

/**
 * Page sort query
 */
data class PageSortQuery(
    @SerializedName("page") val page: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("ascending") val ascending: Boolean,
    @SerializedName("sortBy") val sortBy: String,
)
