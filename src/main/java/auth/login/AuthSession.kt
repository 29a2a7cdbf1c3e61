/*
 * Holder for a signed-in user's identity and token fields; every property is nullable and defaults
 * to null, so a partly filled session can be built.
 */
package auth.login

data class AuthSession(
    val userId: String? = null,
    val email: String? = null,
    val emailHash: String? = null,
    val personId: String? = null,
    val name: String? = null,
    val timeStamp: Long? = null,
    val access_token: String? = null,
    val expires_in: Int? = null,
    val refresh_expires_in: Int? = null,
    val refresh_token: String? = null,
    val token_type: String? = null,
    val id_token: String? = null,
    val sessionId: String? = null,
)
