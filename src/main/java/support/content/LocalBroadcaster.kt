package support.content

import android.content.Context
import android.content.Intent

/** Sends a broadcast that only this app's own receivers get. */
object LocalBroadcaster {
    @JvmStatic
    fun sendBroadcast(context: Context, intent: Intent) {
        context.sendBroadcast(Intent(intent).setPackage(context.packageName))
    }
}
