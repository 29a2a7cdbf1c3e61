/*
 * Gson request body; JSON keys cpp_card_guid and isArchived differ from the Kotlin property names.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ArchiveRequest(
    @SerializedName("cpp_card_guid") val cardGuid: String,
    @SerializedName("isArchived") val setArchive: Boolean,
)
