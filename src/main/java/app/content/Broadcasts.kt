package app.content

import android.content.Context
import android.content.Intent

/**
 * Sends broadcasts that only this app receives.
 */
object Broadcasts {
    @JvmStatic
    fun sendBroadcast(context: Context, intent: Intent) {
        context.sendBroadcast(Intent(intent).setPackage(context.packageName))
    }
}
