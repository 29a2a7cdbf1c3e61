package app.auth.model

import app.text.ObfuscatedStrings

/**
 * Only accessToken is required; the other four fields may be null.
 */
data class AuthResult(
    val accessToken: String,
    val refreshToken: String?,
    val idToken: String?,
    val userId: String?,
    val email: String?
) {
    /**
     * Prints every field in declaration order, each after its own decoded label.
     */
    override fun toString(): String =
        ObfuscatedStrings.decode("qaoo") + accessToken +
            ObfuscatedStrings.decode("qaog") + refreshToken +
            ObfuscatedStrings.decode("qaom") + idToken +
            ObfuscatedStrings.decode("qaoQ") + userId +
            ObfuscatedStrings.decode("qaof") + email +
            ObfuscatedStrings.decode("qaoY")
}
