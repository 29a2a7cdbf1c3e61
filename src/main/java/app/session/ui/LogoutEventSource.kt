/*
 * Turns logout requests into a hot stream of exit types. tryEmit is non-suspending and can queue
 * one event while a collector is busy; emissions with no collector are not replayed.
 */
package app.session.ui

import app.session.core.ExitType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class LogoutEventSource
    @Inject
    constructor() : SessionEventEmitter {
        private val _logoutEvents = MutableSharedFlow<ExitType>(extraBufferCapacity = 1)
        val logoutEvents: SharedFlow<ExitType> = _logoutEvents.asSharedFlow()

        override fun onLogoutRequired(exitType: ExitType) {
            _logoutEvents.tryEmit(exitType)
        }
    }
