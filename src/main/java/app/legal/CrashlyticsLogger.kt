package app.legal

import app.legal.Logger.LogLevel
import app.text.ObfuscatedStrings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.LogInstrumentation

private val MESSAGE = ObfuscatedStrings.getString("qqiqS")

private val TAG = ObfuscatedStrings.getString("qqiq2")

/**
 * Logger that forwards error and warning logs to Firebase Crashlytics.
 *
 * - `LogLevel.DEBUG` is ignored.
 * - `LogLevel.ERROR` logs locally first, then records a non-fatal exception in Crashlytics.
 * - `LogLevel.WARN` logs locally, then records a breadcrumb message in Crashlytics.
 */
val DefaultLogger = Logger { tag, message, level, throwable ->
    val tagKey = ObfuscatedStrings.getString("qqiqt")
    val messageKey = ObfuscatedStrings.getString("qqiq5")
    when (level) {
        LogLevel.DEBUG -> {
            // DEBUG logs are ignored
        }
        LogLevel.WARN -> {
            LogInstrumentation.w(tag, message)

            // Custom keys are set before log, so the breadcrumb and later reports carry this tag
            // and message. Each call overwrites the earlier values.
            val crashlytics = FirebaseCrashlytics.getInstance().apply {
                setCustomKey(tagKey, tag)
                setCustomKey(messageKey, message)
            }
            crashlytics.log(ObfuscatedStrings.getString("qqiqd") + tag + ObfuscatedStrings.getString("qqiqr") + message)
        }
        LogLevel.ERROR -> {
            if (throwable != null) {
                LogInstrumentation.e(tag, message, throwable)
            } else {
                LogInstrumentation.e(tag, message)
            }

            // Without a throwable, an Exception built from tag and message is recorded, so
            // Crashlytics still gets a non-fatal. Its stack trace points here.
            val exceptionToLog = throwable ?: Exception(tag + ObfuscatedStrings.getString("qqiqB") + message)
            val crashlytics = FirebaseCrashlytics.getInstance().apply {
                setCustomKey(tagKey, tag)
                setCustomKey(messageKey, message)
            }
            crashlytics.recordException(exceptionToLog)
        }
    }
}
