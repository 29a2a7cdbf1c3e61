/*
 * Declares the contract for logging a tagged event to a chosen set of analytics providers.
 */
package app.analytics.event

import app.analytics2.AnalyticsProvider

interface EventLogger {
    fun log(
        tag: String,
        event: AnalyticsEvent,
        // Default providers if not specified
        logToServices: Set<AnalyticsProvider> = setOf(AnalyticsProvider.FIREBASE_ANALYTICS),
    )
}
