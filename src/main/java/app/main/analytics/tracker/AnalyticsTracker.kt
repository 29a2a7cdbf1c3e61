package app.main.analytics.tracker

import com.app.analytics.tracking.Analytics

/**
 * [Analytics] as the view models and loggers receive it.
 */
interface AnalyticsTracker : Analytics
