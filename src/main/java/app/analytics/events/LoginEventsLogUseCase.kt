package app.analytics.events

/** Logs the sign-in outcome events; implemented by [AnalyticsEventHandler]. */
interface LoginEventsLogUseCase {
    operator fun invoke(event: AnalyticsEvent)
}
