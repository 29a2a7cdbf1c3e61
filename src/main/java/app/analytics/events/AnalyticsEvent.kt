/*
 * Closed set of analytics events, each carrying a theme name; errors add a message, logins a login
 * method.
 */
package app.analytics.events

import app.text.ObfuscatedStrings

sealed class AnalyticsEvent {
    data class ErrorEvent(val errorMessage: String, val themeName: String) : AnalyticsEvent()
    data class LoginEvent(val themeName: String, val loginMethod: String = ObfuscatedStrings.getString("qaLo")) : AnalyticsEvent()
}
