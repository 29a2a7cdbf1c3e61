/*
 * Catalog paging request; catalogId has a default but precedes two required fields, so omitting it
 * needs named arguments.
 */
package api.model

import com.google.gson.annotations.SerializedName
import app.text.ObfuscatedStrings

data class CatalogPageRequest(
    @SerializedName("catalogId") val catalogId: String = ObfuscatedStrings.getString("qVj6j"),
    @SerializedName("pageNumber") val pageNumber: Int,
    @SerializedName("pageSize") val pageSize: Int
)
