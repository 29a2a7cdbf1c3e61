package app.analytics2

/**
 * A crash-reporting back end (Firebase Crashlytics, New Relic) that is started once at launch.
 */
interface CrashAnalyticsService {
    fun init()
}
