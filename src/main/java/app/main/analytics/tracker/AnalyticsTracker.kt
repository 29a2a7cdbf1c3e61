package app.main.analytics.tracker

import android.os.Bundle
import app.analytics2.AnalyticsProvider
import com.app.analytics.tracking.AnalyticsLogger

/**
 * [com.app.analytics.tracking.Analytics] as the view models and loggers receive it; the loggers that
 * take an [AnalyticsLogger] take it too. Its callers name the parameters as [com.app.analytics.tracking.Analytics] does.
 */
@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
interface AnalyticsTracker : AnalyticsLogger {
    override fun logEvent(name: String, bundle: Bundle, providers: Set<AnalyticsProvider>)
}
