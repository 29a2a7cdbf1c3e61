package com.app.analytics.tracking

import android.os.Bundle
import app.analytics2.AnalyticsProvider

/**
 * [Analytics] as the data layer calls it, naming the event and its params.
 */
@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
interface AnalyticsLogger : Analytics {
    override fun logEvent(eventName: String, params: Bundle, providers: Set<AnalyticsProvider>)
}
