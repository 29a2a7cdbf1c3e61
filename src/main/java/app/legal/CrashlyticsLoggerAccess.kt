package app.legal

/**
 * The app's default [Logger] ([DefaultLogger], which reports warnings and errors to Crashlytics),
 * reachable as CrashlyticsLogger.getDefaultLogger().
 */
object CrashlyticsLogger {
    @JvmStatic
    fun getDefaultLogger(): Logger = DefaultLogger
}
