package app.core.cardattach.log

import android.os.Bundle
import app.text.ObfuscatedStrings
import com.app.analytics.tracking.Analytics
import javax.inject.Inject

/**
 * Logs a named event with the tag of the screen or view model that raised it, to the default
 * providers.
 */
class AnalyticsLogger @Inject constructor(
    private val analytics: Analytics,
) {
    fun logEvent(tag: String, eventName: String) {
        // The tag goes under the same param key that the app's event logger uses for tags.
        val bundle = Bundle().apply { putString(ObfuscatedStrings.getString("qaUaU"), tag) }
        analytics.logEvent(eventName, bundle)
    }
}
