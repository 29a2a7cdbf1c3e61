package app.analytics2

import app.core.analytics.reporting.AnalyticsReporter
import app.main.analytics.tracker.AnalyticsTracker
import com.app.analytics.tracking.AnalyticsLogger

/**
 * The analytics entry point as the repositories and use cases receive it; it serves wherever a
 * tracker, a logger or a reporter is asked for.
 */
interface AnalyticsHelper : AnalyticsTracker, AnalyticsLogger, AnalyticsReporter
