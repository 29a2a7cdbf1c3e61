/*
 * Builds an AuthResult from a validation response, or returns null when its data or access token
 * is missing.
 */
package app.auth.otp

import auth.login.OtpValidateResponse
import app.auth.model.AuthResult

fun OtpValidateResponse.toAuthSession(): AuthResult? {
    val data = data ?: return null
    val token = data.access_token ?: return null
    return AuthResult(
        accessToken = token,
        refreshToken = data.refresh_token,
        idToken = data.id_token,
        userId = data.userId,
        email = data.email,
    )
}
