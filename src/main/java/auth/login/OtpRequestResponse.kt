package auth.login

import com.google.gson.annotations.SerializedName

/** Reply to a request for a one-time code: whether it was sent, or why not. */
data class OtpRequestResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
)
