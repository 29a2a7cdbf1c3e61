package app.session.core

/** Why the session ends; the activity that collects the logout events relaunches on it. */
enum class ExitType {
    ACCOUNT_LOCKED,
    UNAUTHORIZED,
    TIMEOUT,
    LOGOUT,
}
