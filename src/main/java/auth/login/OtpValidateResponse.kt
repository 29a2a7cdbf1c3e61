package auth.login

import com.google.gson.annotations.SerializedName

/**
 * Reply to a one-time code check (or to completing a new user's profile): on success [data] holds
 * the session and its tokens.
 */
data class OtpValidateResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: AuthSession? = null,
)
