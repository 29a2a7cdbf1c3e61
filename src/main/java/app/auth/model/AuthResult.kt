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
     * Prints every field in declaration order, each after its own decoded label; the three tokens
     * are masked (a missing one prints as null), so logs and crash reports hold no credentials.
     */
    override fun toString(): String =
        ObfuscatedStrings.decode("qaoo") + MASK +
            ObfuscatedStrings.decode("qaog") + refreshToken?.let { MASK } +
            ObfuscatedStrings.decode("qaom") + idToken?.let { MASK } +
            ObfuscatedStrings.decode("qaoQ") + userId +
            ObfuscatedStrings.decode("qaof") + email +
            ObfuscatedStrings.decode("qaoY")

    private companion object {
        const val MASK = "***"
    }
}
