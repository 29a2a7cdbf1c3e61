package location.sdk

import android.os.PowerManager

/**
 * Keeps the log of power and thermal states seen since the last reset, as "state:millis" entries
 * joined by "|".
 */
class PowerStateHolder {

    fun record(state: String) {
        synchronized(stateLog) {
            if (stateLog.isNotEmpty()) stateLog.append('|')
            stateLog.append(state).append(':').append(System.currentTimeMillis())
        }
    }

    companion object {
        @JvmField
        val instance = PowerStateHolder()

        /** Set once the thermal listener has been registered with [powerManager]. */
        @JvmField
        var initialized = false

        lateinit var powerManager: PowerManager

        @JvmField
        val stateLog = StringBuilder()

        /** The same log, read when the device metrics are collected. */
        val history: StringBuilder
            get() = stateLog
    }
}
