/*
 * Gson request body whose single string field serializes under the JSON key draftId.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class DraftRequest(
    @SerializedName("draftId") val draftId: String
)
