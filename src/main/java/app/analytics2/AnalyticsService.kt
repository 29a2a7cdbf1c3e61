package app.analytics2

import android.os.Bundle

/**
 * One analytics back end (Firebase, Adobe, ...). [type] tells which provider it stands for, so an
 * event addressed to a set of providers reaches only the matching services.
 */
interface AnalyticsService {
    val type: AnalyticsProvider

    fun logEventToAnalyticsService(eventName: String, params: Bundle)

    fun logScreenVisitToAnalyticsService(screenName: String)
}
