package app.core.di3

import auth.login.UserType

/** Keeps the token of the session being set up and whether its user is new or returning. */
fun SessionHolder.Companion.setToken(token: String?, userType: UserType) {
    SessionHolder.token = token
    SessionHolder.userType = userType.name
}
