package auth.login

import kotlinx.serialization.Serializable

/** Serializable payload carrying an optional code. */
@Serializable
internal data class TokenPayload(val code: String? = null)
