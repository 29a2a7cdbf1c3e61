/*
 * Gson request body holding one mode string, serialized under the JSON key mode.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ModeRequest(
    @SerializedName("mode") val mode: String
)
