/*
 * Data for checking an emailed code; all four fields are required and non-null.
 */
package auth.login

data class OtpValidationRequest(
    val email: String,
    val grantType: String,
    val otpCode: String,
    val sessionId: String,
)
