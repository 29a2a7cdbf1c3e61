package app.analytics.events

import android.os.Bundle
import com.app.analytics.tracking.AnalyticsLogger
import app.analytics2.AnalyticsProvider
import com.app.preferences.SharedPreferenceRepository
import app.text.ObfuscatedStrings
import java.util.HashMap
import java.util.Locale

/**
 * App's analytics events handler
 *
 * This class handles analytics events for the app.
 */
class AnalyticsEventHandler(
    private val analytics: AnalyticsLogger,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) : LoginEventsLogUseCase {

    /**
     * Tracks an error event
     *
     * @param errorMessage The error message
     * @param themeName The theme name
     */
    private fun trackError(errorMessage: String, themeName: String) {
        val params = buildEventParams(themeName)

        val bundle = Bundle().apply {
            // Common parameters go in as one serializable map under a single key, not as flat
            // bundle entries.
            putSerializable(ObfuscatedStrings.getString("qaLp"), params)
            putSerializable(ObfuscatedStrings.getString("qaLS"), hashMapOf(ObfuscatedStrings.getString("qaLU") to errorMessage))
        }

        analytics.logEvent(
            ObfuscatedStrings.getString("qaL2"),
            bundle,
            setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )
    }

    /**
     * Tracks a login event
     *
     * @param themeName The theme name
     */
    private fun trackLogin(themeName: String) {
        val params = buildEventParams(themeName)
        val bundle = Bundle().apply {
            putSerializable(ObfuscatedStrings.getString("qaL9"), params)
        }

        analytics.logEvent(
            ObfuscatedStrings.getString("qaLn"),
            bundle,
            setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )
    }

    /**
     * Builds a Map of common event parameters
     * Centralizes the common parameters logic for all events.
     *
     * @return HashMap of common event parameters
     */
    private fun buildEventParams(themeName: String): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            val locale = Locale.getDefault()
            val appName = ObfuscatedStrings.getString("qaLH")
            put(ObfuscatedStrings.getString("qaLy"), appName)
            // The same key names the stored preference and the parameter, so both must stay in
            // step.
            put(ObfuscatedStrings.getString("qaLP"), sharedPreferenceRepository.getValue(ObfuscatedStrings.getString("qaLP")))
            // Joins language, country and theme with two separators; an empty country still leaves
            // both separators in place.
            put(ObfuscatedStrings.getString("qaL1"), "${locale.language}${ObfuscatedStrings.getString("qaL4")}${locale.country}${ObfuscatedStrings.getString("qaLv")}${themeName}")
        }
    }

    /**
     * Single entry point; routes each event type to its tracker.
     */
    override fun invoke(event: AnalyticsEvent) {
        // Exhaustive over the sealed class, so a new event type will not compile until handled
        // here.
        when (event) {
            is AnalyticsEvent.ErrorEvent -> trackError(event.errorMessage, event.themeName)
            is AnalyticsEvent.LoginEvent -> trackLogin(event.themeName)
        }
    }

}
