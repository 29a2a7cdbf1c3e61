/*
 * Immutable state of an OTP sign-in flow: loading flag, session id, error, auth result, profile
 * flag and expiry, plus a readiness check over the first three.
 */
package app.auth.model

import app.core.feature.auth.error.AuthErrorInfo
import app.text.ObfuscatedStrings

data class AuthState2(
    val isLoading: Boolean = false,
    val sessionId: String? = null,
    val error: AuthErrorInfo? = null,
    val authResult: AuthResult? = null,
    val isProfileIncomplete: Boolean = false,
    val otpExpiryMs: Long? = null
) {
    /**
     * Returns `true` only when a session id is present, nothing is loading
     * and there is no error.
     */
    fun isOtpSessionReady(): Boolean =
        sessionId != null && !isLoading && error == null

    /**
     * Fields print in declaration order after encoded labels; authResult goes through AuthResult's
     * own toString, so its tokens appear masked.
     */
    override fun toString(): String =
        ObfuscatedStrings.decode("qaoa") + isLoading +
            ObfuscatedStrings.decode("qaoq") + sessionId +
            ObfuscatedStrings.decode("qaoV") + error +
            ObfuscatedStrings.decode("qao6") + authResult +
            ObfuscatedStrings.decode("qaoN") + isProfileIncomplete +
            ObfuscatedStrings.decode("qaoj") + otpExpiryMs +
            ObfuscatedStrings.decode("qao3")
}
