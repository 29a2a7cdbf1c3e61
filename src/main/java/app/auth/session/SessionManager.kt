/*
 * Writes sign-in tokens into the shared SessionStore and wipes them on sign-out; only saving
 * notifies the injected Clearable set, and both paths stamp tokenLastUpdated.
 */
package app.auth.session

import app.auth.model.AuthResult
import app.core.di3.Clearable
import app.core.di3.SessionStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionManager @Inject constructor(
    private val clearables: Set<@JvmSuppressWildcards Clearable>
) : SessionManager2 {
    override fun clearSession() {
        SessionStore.jwtToken = null
        SessionStore.refreshToken = null
        SessionStore.idToken = null
        SessionStore.tokenLastUpdated = System.currentTimeMillis()
    }

    /**
     * Clearables run while SessionStore still holds the previous tokens; a null refresh or id
     * token in result overwrites any stored value with null.
     */
    override fun saveSession(result: AuthResult) {
        // Notify every registered clearable of the new session
        // before the new tokens are stored.
        clearables.forEach { it.onNewSession() }

        SessionStore.jwtToken = result.accessToken
        SessionStore.refreshToken = result.refreshToken
        SessionStore.idToken = result.idToken
        SessionStore.tokenLastUpdated = System.currentTimeMillis()
    }
}
