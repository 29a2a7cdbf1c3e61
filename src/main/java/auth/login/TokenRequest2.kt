package auth.login

/** Request body asking for a one-time code to be sent to [email]. */
data class TokenRequest2(
    val email: String,
    val scenario: String,
    val sessionId: String?,
)
