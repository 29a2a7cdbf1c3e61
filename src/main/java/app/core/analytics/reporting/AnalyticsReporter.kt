package app.core.analytics.reporting

import com.app.analytics.tracking.Analytics

/**
 * [Analytics] as the card screens' view models receive it.
 */
interface AnalyticsReporter : Analytics
