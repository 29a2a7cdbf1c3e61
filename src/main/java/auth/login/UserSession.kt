package auth.login

/**
 * What the app knows of the signed-in user once the card check is done: whether they are new or
 * returning (see toUserStatus).
 */
data class UserSession(
    val userType: UserType,
)
