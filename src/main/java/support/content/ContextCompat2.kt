package support.content

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Registers and unregisters run-time receivers. Registration goes through ContextCompat, which
 * passes the export flag on every SDK level. Unregistering a receiver that is not registered is
 * ignored.
 */
object ContextCompat2 {
    @JvmStatic
    fun registerReceiver(
        context: Context,
        receiver: BroadcastReceiver?,
        filter: IntentFilter,
        flags: Int = ContextCompat.RECEIVER_NOT_EXPORTED,
    ): Intent? = ContextCompat.registerReceiver(context, receiver, filter, flags)

    @JvmStatic
    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
    }
}
