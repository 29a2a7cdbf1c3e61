package app.analytics.events

import app.text.ObfuscatedStrings

/**
 * App's analytics events names
 */
object AnalyticsEventNames {
    /**
     * Event name for authentication via Google.
     */
    @JvmField
    val EVENT_GOOGLE_AUTH = ObfuscatedStrings.getString("qaL5")

    /**
     * Event name for authentication via Adobe.
     */
    @JvmField
    val EVENT_LOGIN_ADOBE = ObfuscatedStrings.getString("qaLG")

    /**
     * Event name for logging login errors.
     */
    @JvmField
    val EVENT_LOGIN_ERROR = ObfuscatedStrings.getString("qaLd")
}
