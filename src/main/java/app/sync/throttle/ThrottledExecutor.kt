package app.sync.throttle

import app.behavior.ai.fieldtracking.ErrorReporter
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import app.text.ObfuscatedStrings
import kotlinx.coroutines.suspendCancellableCoroutine

class ThrottledExecutor() {
    var ready = false

    /**
     * The lastRunTime value represents the last time when a command was executed.
     * If no commands run, we'll keep it as 'null'
     */
    var lastRunTime: Long? = null

    /**
     * Mutex that ensures only one action runs at a time.
     */
    val mutex = Mutex()

    /**
     * Attempts to execute the action if the guard condition is true.
     * @param timeoutMs The timeout value in milliseconds after which
     * the task is terminated if it doesn't complete on time; a default
     * is used when null. Any exception is returned as a failed result.
     */
    suspend fun runWithTimeout(timeoutMs: Long?): Result<Any?> {
        return try {
            // The timeout also covers waiting for the mutex and the cooldown. With the 5000 ms
            // default, a call right after another run leaves about 2000 ms for the action. Expiry
            // becomes a failed result.
            withTimeout(timeoutMs ?: DEFAULT_TIMEOUT_MS) {
                runIfReady()
            }
        } catch(e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Attempts to execute the action if the guard condition is true.
     */
    suspend fun runIfReady(): Result<Any?> {
        if (!ready) { // guard
            LogInstrumentation.e(
                ObfuscatedStrings.getString("arH"),
                ObfuscatedStrings.getString("arP")
            )
            // Leaves the mutex and lastRunTime untouched, so a refused call adds no cooldown.
            return Result.failure(NetworkException)
        }
        val response = runExclusive {
            // Stays suspended until the listener resumes the continuation or the call is
            // cancelled, holding the mutex throughout.
            val result: Result<Any?> = suspendCancellableCoroutine { continuation ->
                val errorListener = ResumeListener(continuation)
                ErrorReporter.subscribe(errorListener)
            }
            result
        }

        return response
    }

    /**
     * Runs [block] while holding the mutex, first waiting out the
     * cooldown since the previous run, and records when it finished.
     * @param block The action to execute; its result is returned
     * to the caller.
     */
    suspend fun <T> runExclusive(block: suspend () -> T): T {
        mutex.withLock {
            waitCooldown()
            val response = block()
            // The cooldown counts from when the previous action ended. If block throws, this is
            // skipped and the lock is still released.
            lastRunTime = System.currentTimeMillis()
            return response
        }
    }

    suspend fun waitCooldown() {
        lastRunTime?.let { lastRun ->
            val elapsed = System.currentTimeMillis() - lastRun
            // For example, a run that ended 1200 ms ago gives a wait of 1800 ms. There is no wait
            // before the first run.
            val waitTime = COOLDOWN_MILLIS - elapsed
            if (waitTime > 0) {
                val message = ObfuscatedStrings.getString("arf") + waitTime + ObfuscatedStrings.getString("arY")
                LogInstrumentation.d(LOG_TAG, message)
                delay(waitTime)
            }
        }
    }

    companion object {
        private val LOG_TAG = ObfuscatedStrings.getString("arL")
        private const val DEFAULT_TIMEOUT_MS = 5000L
        private const val COOLDOWN_MILLIS = 3000L // minimum gap between consecutive runs
    }
}
