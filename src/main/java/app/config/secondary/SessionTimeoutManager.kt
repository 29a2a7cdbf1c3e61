/*
 * Keeps one app-wide, one-hour logout countdown that restarts on each call to resetTimeout. The
 * timer lives in the companion object, so every caller shares it. When the countdown ends, the
 * given listener's doLogout runs on the Timer's background thread.
 */
package app.config.secondary

import app.text.ObfuscatedStrings
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutionException

class SessionTimeoutManager {
    interface TimeoutListener {
        fun doLogout()
    }

    companion object {
        private val TAG = ObfuscatedStrings.getString("qqFj")

        /**
         * Holds the currently pending timer, or null when none is pending.
         */
        private var longTimer: Timer? = null

        /**
         * Synchronized on the companion, so concurrent resets cannot both install a timer. For
         * example, a reset at 10:00 followed by one at 10:20 cancels the first timer, so logout
         * fires only at 11:20.
         */
        @Synchronized
        fun resetTimeout(timeoutListener: TimeoutListener) {
            longTimer?.cancel()
            val timer = Timer()
            longTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    cancel()
                    synchronized(this@Companion) {
                        // The identity check stops a task that is already running from clearing a
                        // newer timer installed by a later reset.
                        if (longTimer === timer) longTimer = null
                    }
                    // Only these two checked exceptions are logged here; any other exception from
                    // doLogout propagates on the timer thread.
                    try {
                        timeoutListener.doLogout()
                    } catch (e: InterruptedException) {
                        LogInstrumentation.d(TAG, ObfuscatedStrings.getString("qqFN") + e.message)
                    } catch (e: ExecutionException) {
                        LogInstrumentation.d(TAG, ObfuscatedStrings.getString("qqF6") + e.message)
                    }
                }

            }, 3600000L) // one hour
        }
    }
}
