package app.core.feature.auth.error

import auth.login.AuthError

/**
 * A sign-in error as the screens take it: the key of the text to show and the typed error that
 * decides where the flow goes (lockout, unknown e-mail, ...).
 */
data class AuthErrorInfo(
    private val message: String,
    private val typedError: AuthError,
) {
    val messageKey: String get() = message

    val authError: AuthError get() = typedError
}
