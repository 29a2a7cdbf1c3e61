/*
 * Defines the sign-up flow's closed set of actions: text edits carry their new values, and the
 * singleton objects are argument-free commands, so a `when` over `AuthAction` can be exhaustive.
 */
package app.auth.otp.state

/** Actions of the sign-up flow. */
sealed interface AuthAction {
    data class EmailChanged(val email: String) : AuthAction
    data class OtpEntered(val otpCode: String) : AuthAction
    /**
     * Carries both names together, unlike `FirstNameChanged` and `LastNameChanged`, which each
     * carry one.
     */
    data class NamesChanged(val firstName: String, val lastName: String) : AuthAction
    object Submit : AuthAction
    object Back : AuthAction
    object Resend : AuthAction
    object Retry : AuthAction
    object Loading : AuthAction
    object Dismiss : AuthAction
    object ClearErrors : AuthAction
    data class FirstNameChanged(val firstName: String) : AuthAction
    data class LastNameChanged(val lastName: String) : AuthAction
}
