package app.analytics2

import com.app.analytics.tracking.Analytics

/**
 * [Analytics] as the repositories and use cases receive it.
 */
interface AnalyticsHelper : Analytics
