/*
 * Sends one analytics event to Firebase Analytics only, carrying the caller's tag and the
 * throwable in a bundle.
 */
package app.contactless.payment

import android.os.Bundle

import app.analytics2.AnalyticsProvider
import app.main.analytics.tracker.AnalyticsTracker
import app.text.ObfuscatedStrings

class LogRMSErrorAnalyticsUseCase(private val analytics: AnalyticsTracker) {

    operator fun invoke(tag: String, throwable: Throwable) {
        analytics.logEvent(
            ObfuscatedStrings.decode("a63"),
            Bundle().apply {
                putString(ObfuscatedStrings.decode("a6N"), tag)
                // The whole throwable is stored as a Serializable value, not just its message.
                putSerializable(ObfuscatedStrings.decode("a6j"), throwable)
            },
            setOf(AnalyticsProvider.FIREBASE_ANALYTICS)
        )
    }
}
