package auth.login

/** Whether the signed-in user is new (has to complete a profile) or returning. */
enum class UserType {
    NEW_USER,
    RETURNING_USER,
}
