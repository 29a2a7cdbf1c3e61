package com.app.login.analytics

import app.analytics2.AnalyticsProvider
import com.app.analytics.tracking.Analytics

/** The analytics services that the sign-in screens' events go to. */
object AnalyticsEvents {
    fun getProviders(): Set<AnalyticsProvider> = Analytics.DEFAULT_PROVIDERS + AnalyticsProvider.ADOBE_ANALYTICS
}
