/*
 * Turns API error codes into AuthError values: fromCode compares a code with fixed looked-up
 * strings and returns a shared singleton, a rate-limit error with default lockout, or an
 * UnknownAuthError keeping the code and message.
 */
package auth.login

import app.text.ObfuscatedStrings

/** Sealed hierarchy of auth errors mapped from API error codes. */
sealed class AuthError {

    /**
     * Lockout in seconds; fromCode passes no argument, so it always gets 300.
     */
    data class RateLimitedAuthError(val lockoutSeconds: Int = DEFAULT_LOCKOUT_SECONDS) : AuthError() {
        companion object {
            const val DEFAULT_LOCKOUT_SECONDS = 300
        }
    }

    /**
     * Fallback that keeps the unmatched code visible to callers; the message defaults to a
     * looked-up string.
     */
    data class UnknownAuthError(
        val code: String,
        val message: String = ObfuscatedStrings.getString("qaNao")
    ) : AuthError()

    object AuthErrorVariantA : AuthError()

    object AuthErrorVariantB : AuthError()

    object AuthErrorVariantC : AuthError()

    object AuthErrorVariantD : AuthError()

    object AuthErrorVariantE : AuthError()

    object AuthErrorVariantF : AuthError()

    object AuthErrorVariantG : AuthError()

    object AuthErrorVariantH : AuthError()

    object AuthErrorVariantI : AuthError()

    object AuthErrorVariantJ : AuthError()

    companion object {
        @JvmField
        val CODE_MISSING_TOKEN = ObfuscatedStrings.getString("qaNaD")

        fun fromCode(code: String, message: String = ObfuscatedStrings.getString("qaNqd")): AuthError {
            // Branches are tried top to bottom and the first match wins.
            return when (code) {
                ObfuscatedStrings.getString("qaNqT") -> AuthErrorVariantH
                ObfuscatedStrings.getString("qaNqJ") -> AuthErrorVariantF
                ObfuscatedStrings.getString("qaNqX") -> AuthErrorVariantE
                ObfuscatedStrings.getString("qaNqk") -> AuthErrorVariantJ
                ObfuscatedStrings.getString("qaNqx") -> AuthErrorVariantD
                ObfuscatedStrings.getString("qaNqs") -> AuthErrorVariantC
                // Returns the same object as an earlier branch, so two distinct codes both yield
                // AuthErrorVariantE.
                ObfuscatedStrings.getString("qaNqe") -> AuthErrorVariantE
                ObfuscatedStrings.getString("qaNqZ") -> AuthErrorVariantG
                ObfuscatedStrings.getString("qaNq0") -> RateLimitedAuthError()
                ObfuscatedStrings.getString("qaNqi") -> AuthErrorVariantB
                ObfuscatedStrings.getString("qaNqO") -> AuthErrorVariantA
                ObfuscatedStrings.getString("qaNqz") -> AuthErrorVariantI
                else -> UnknownAuthError(code, message)
            }
        }
    }
}
