package app.contactless.payment

import app.main.analytics.tracker.AnalyticsTracker

/**
 * Reports a failure of the sign-in and referral flows, with the tag of the class that met it, as
 * the RMS error analytics event.
 */
class CrashReporter(analytics: AnalyticsTracker) {
    private val logRmsError = LogRMSErrorAnalyticsUseCase(analytics)

    operator fun invoke(tag: String, throwable: Throwable) {
        logRmsError(tag, throwable)
    }
}
