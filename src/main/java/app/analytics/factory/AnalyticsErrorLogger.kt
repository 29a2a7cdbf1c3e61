/*
 * Sends an event tagged with a string, and optionally a throwable, to Firebase analytics only.
 */
package app.analytics.factory

import android.os.Bundle
import com.app.analytics.tracking.Analytics
import app.analytics2.AnalyticsProvider
import app.text.ObfuscatedStrings
import javax.inject.Inject

class AnalyticsErrorLogger @Inject constructor(
    private val analytics: Analytics
) {
    /**
     * The tag is always put in the bundle, but the throwable is added as a serializable extra only
     * when it is non-null.
     */
    operator fun invoke(tag: String, eventName: String, throwable: Throwable? = null) = analytics.logEvent(
        eventName,
        Bundle().apply { putString(ObfuscatedStrings.get("aS6"), tag); throwable?.let { putSerializable(ObfuscatedStrings.get("aSN"), it) } },
        setOf(AnalyticsProvider.FIREBASE_ANALYTICS)
    )
}
