package api.model

import com.google.gson.annotations.SerializedName

/**
 * Billing address of a payment (PaymentRequest2), filled from the Google Pay answer: the split
 * card holder name, the billing address lines and the contact the answer carries. Only the phone,
 * the email and the second and third address lines may be null.
 */
data class PostalAddress(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("address1") val address1: String,
    @SerializedName("locality") val locality: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("address2") val address2: String?,
    @SerializedName("address3") val address3: String?,
    @SerializedName("postalCode") val postalCode: String,
    @SerializedName("administrativeArea") val administrativeArea: String,
)
