package app.client.auth.analytics

import app.analytics2.AnalyticsProvider
import com.app.analytics.tracking.Analytics

/** The providers that the sign-in screens' events go to: the app's default set. */
fun defaultAnalyticsTargets(): Set<AnalyticsProvider> = Analytics.DEFAULT_PROVIDERS
