package app.auth.session

import app.auth.model.AuthResult

/** Starts and ends the signed-in session; implemented by [SessionManager]. */
interface SessionManager2 {
    fun clearSession()

    fun saveSession(result: AuthResult)
}
