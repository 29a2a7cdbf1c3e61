/*
 * Data needed to request an OTP; the session ID and token attributes are optional.
 */
package auth.login

data class OtpTokenRequest(
    val email: String,
    val grantType: String,
    val rmsSessionId: String? = null,
    val tokenAttributes: String? = null,
)
