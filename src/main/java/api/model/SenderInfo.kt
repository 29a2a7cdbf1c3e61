/*
 * Carries a sender's name, address, email and phone, with Gson mapping the name fields to the
 * snake_case keys first_name and last_name.
 */
package api.model

import com.google.gson.annotations.SerializedName
import app.card.model.Address2

data class SenderInfo(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("address") val address: Address2,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
)
