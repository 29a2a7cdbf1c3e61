package app.analytics2

/**
 * The analytics and crash-reporting back ends an event can be sent to.
 */
enum class AnalyticsProvider {
    FIREBASE_ANALYTICS,
    ADOBE_ANALYTICS,
    NEWRELIC,
    FIREBASE_CRASHLYTICS,
}
