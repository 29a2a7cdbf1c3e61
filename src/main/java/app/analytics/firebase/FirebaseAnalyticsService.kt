/*
 * Sends analytics events to Firebase Analytics through the injected instance. A screen visit
 * becomes one event whose bundle holds the screen name under a single key, and it goes through the
 * same logging method as other events.
 */
package app.analytics.firebase

import android.os.Bundle
import app.analytics2.AnalyticsProvider
import app.analytics2.AnalyticsService
import app.text.ObfuscatedStrings
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class FirebaseAnalyticsService @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    override val type: AnalyticsProvider = AnalyticsProvider.FIREBASE_ANALYTICS
) : AnalyticsService {

    /**
     * Passes the name and bundle to Firebase unchanged and adds no parameters of its own.
     */
    override fun logEventToAnalyticsService(eventName: String, params: Bundle) {
        firebaseAnalytics.logEvent(eventName, params)
    }

    /**
     * Builds a new bundle for each call, so no state is shared between screen visits.
     */
    override fun logScreenVisitToAnalyticsService(screenName: String) {
        val bundle = Bundle().apply {
            putString(ObfuscatedStrings.decode("qaaj"), screenName)
        }
        logEventToAnalyticsService(ObfuscatedStrings.decode("qaa3"), bundle)
    }

    object AnalyticsConstants {
        val VIEW_SCREEN = ObfuscatedStrings.decode("qaaE")
        val PARAM_SCREEN_NAME = ObfuscatedStrings.decode("qaal")
    }
}
