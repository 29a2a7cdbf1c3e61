package auth.login

import com.google.gson.annotations.SerializedName

/**
 * Reply to a request for a one-time code: whether it was sent, or why not; on success [data] holds
 * the code's session and when the code expires.
 */
data class OtpRequestResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: OtpRequestData? = null,
)

/** The session a requested code belongs to, and the time (epoch ms) until which the code is valid. */
data class OtpRequestData(
    @SerializedName("sessionId") val sessionId: String? = null,
    @SerializedName("otpValidUntil") val otpValidUntil: Long? = null,
)
