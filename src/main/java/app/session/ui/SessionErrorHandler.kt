/*
 * Turns error codes into forced logouts: handle checks the code against two decoded values with
 * ClassLoaderUtil.slowCompare and, on the first match, asks SessionEventEmitter to log out with
 * ACCOUNT_LOCKED or UNAUTHORIZED.
 */
package app.session.ui

import javax.inject.Inject
import javax.inject.Singleton

import app.core.network.ErrorCodeHandler
import app.session.core.ExitType as LogoutReason

import app.text.ObfuscatedStrings
import app.lib.util.ClassLoaderUtil

@Singleton
class SessionErrorHandler @Inject constructor(
    private val sessionEventEmitter: SessionEventEmitter,
) : ErrorCodeHandler {

    override fun handle(errorCode: String?) {
        // A code matching neither branch is ignored.
        when {
            ClassLoaderUtil.slowCompare(errorCode, ObfuscatedStrings.decode("qNgql")) -> sessionEventEmitter.onLogoutRequired(LogoutReason.ACCOUNT_LOCKED)
            ClassLoaderUtil.slowCompare(errorCode, ObfuscatedStrings.decode("qNgqE")) -> sessionEventEmitter.onLogoutRequired(LogoutReason.UNAUTHORIZED)
        }
    }
}
