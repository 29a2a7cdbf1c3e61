/*
 * Thin wrappers over android.util.Log that tag every debug and error message with "DeviceSignals".
 */
package location.sdk

import android.util.Log

/**
 * The device-signals SDK's log.
 */
object Logger {
    private const val TAG = "DeviceSignals"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun errorMessage(message: String) {
        Log.e(TAG, message)
    }
}
