package app.content

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Receiver registration with the export flag every Android version accepts. A null receiver only
 * reads the current sticky broadcast. Without flags, the receiver is not exported.
 */
object ContextCompat2 {

    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter): Intent? =
        registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, flags: Int): Intent? =
        ContextCompat.registerReceiver(context, receiver, filter, flags)

    /**
     * A receiver that is not registered is ignored.
     */
    @JvmStatic
    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        try {
            context.unregisterReceiver(receiver)
        } catch (ignored: IllegalArgumentException) {
        }
    }
}
