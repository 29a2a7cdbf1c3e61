/*
 * Implements EventLogger by copying the event's parameters into a Bundle, adding the caller's tag,
 * and passing everything to the injected AnalyticsTracker.
 */
package app.analytics.event

import android.os.Bundle
import app.analytics2.AnalyticsProvider
import app.main.analytics.tracker.AnalyticsTracker
import app.text.ObfuscatedStrings
import javax.inject.Inject

class AnalyticsLogger @Inject constructor(
    private val analytics: AnalyticsTracker,
) : EventLogger {

    override fun log(
        tag: String,
        event: AnalyticsEvent,
        logToServices: Set<AnalyticsProvider>,
    ) {
        val bundle = Bundle(event.params)
        // The tag is written after the copy, so it replaces any parameter already stored under
        // that key.
        bundle.putString(ObfuscatedStrings.getString("qaUaU"), tag)

        analytics.logEvent(name = event.eventName, bundle = bundle, providers = logToServices)
    }
}
