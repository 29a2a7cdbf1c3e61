/*
 * Carries only a delivery type string, which Gson serializes under "type".
 */
package api.model

import com.google.gson.annotations.SerializedName

data class DeliveryInfo(
    @SerializedName("type")
    val type: String
)
