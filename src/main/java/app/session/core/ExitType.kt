package app.session.core

/**
 * Why a session ended; the host relaunches its start screen for each. The session error handler,
 * the view models and the profile screen report these reasons.
 */
enum class ExitType {
    LOGOUT,
    TIMEOUT,
    UNAUTHORIZED,
    ACCOUNT_LOCKED,
}
