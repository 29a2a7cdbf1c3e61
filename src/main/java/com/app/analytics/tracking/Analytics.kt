package com.app.analytics.tracking

import android.os.Bundle
import app.analytics2.AnalyticsProvider

/**
 * The app's analytics entry point: events go to the providers named with them (Firebase alone
 * when none are named).
 */
interface Analytics {
    fun logEvent(
        name: String,
        bundle: Bundle = Bundle(),
        providers: Set<AnalyticsProvider> = DEFAULT_PROVIDERS,
    )

    /** An event for the default providers. */
    fun trackEvent(name: String, bundle: Bundle) {
        logEvent(name, bundle)
    }

    fun logScreen(screenName: String)

    fun logException(throwable: Throwable)

    companion object {
        @JvmField
        val DEFAULT_PROVIDERS: Set<AnalyticsProvider> = setOf(AnalyticsProvider.FIREBASE_ANALYTICS)
    }
}
