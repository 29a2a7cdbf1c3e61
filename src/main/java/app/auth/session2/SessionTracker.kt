package app.auth.session2

import app.sync.throttle.SetUserIdBlock
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the risk session's commands (today: naming the signed-in user) one at a time, once the
 * session is open ([ready]).
 */
class SessionTracker {
    @Volatile
    var ready = false

    private val mutex = Mutex()

    /** Runs [block] after any command still running; returns its result. */
    suspend fun execute(block: SetUserIdBlock): Int = mutex.withLock { block() }
}
