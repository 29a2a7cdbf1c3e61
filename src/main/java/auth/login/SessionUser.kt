package auth.login

/** A user's contact details together with the session id. */
data class SessionUser(
    val email: String,
    val sessionId: String,
    val firstName: String,
    val lastName: String,
)
