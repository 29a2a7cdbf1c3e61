/*
 * Closed set of authentication-flow events; since AuthEvent is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package app.auth.otp.state

sealed class AuthEvent {
    data class EmailSubmitted(val email: String) : AuthEvent()
    data class EmailNotFound(val email: String) : AuthEvent()
    data class EmailUnverified(val email: String) : AuthEvent()
    data class LockedOut(val email: String, val lockedUntilMs: Long) : AuthEvent()
    object Completed : AuthEvent()
    object Cancelled : AuthEvent()
    object Retry : AuthEvent()
}
