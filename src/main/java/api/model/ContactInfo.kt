package api.model

import com.google.gson.annotations.SerializedName

/**
 * The buyer in a payment authorisation: how to reach them and their name.
 */
data class ContactInfo(
    @SerializedName("email")
    val email: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
)
