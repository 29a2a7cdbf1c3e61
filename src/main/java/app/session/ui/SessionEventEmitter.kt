package app.session.ui

import app.session.core.ExitType

/** Announces that the session must end; implemented by [LogoutEventSource]. */
interface SessionEventEmitter {
    fun onLogoutRequired(exitType: ExitType)
}
