/*
 * Starts New Relic as the crash analytics service. Init first requires a token, then enables four
 * agent features, and then starts the agent with crash reporting on. The application context is
 * used, so the agent holds no activity.
 */
package app.newrelic

import android.content.Context
import app.analytics2.CrashAnalyticsService
import app.text.ObfuscatedStrings
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.qualifiers.ApplicationContext

class NewRelicInitializer(
    @ApplicationContext private val context: Context,
    private val newRelicKey: String?
) : CrashAnalyticsService {

    override fun init() {
        // A missing key throws before any feature is turned on, so the agent never starts half set
        // up.
        if (newRelicKey == null) {
            throw Exception(ObfuscatedStrings.decode("qaqV"))
        }

        // Features are enabled before start() so they are in place when the agent begins.
        NewRelic.enableFeature(FeatureFlag.CrashReporting)
        NewRelic.enableFeature(FeatureFlag.NetworkRequests)
        NewRelic.enableFeature(FeatureFlag.NetworkErrorRequests)
        NewRelic.enableFeature(FeatureFlag.HandledExceptions)

        // Inside this call newRelicKey is known to be non-null from the check above.
        NewRelic.withApplicationToken(newRelicKey)
            .withCrashReportingEnabled(true)
            .withLogLevel(6)
            .start(context.applicationContext)
    }

    companion object {
        private val NEWRELIC_KEY_NOT_SET_ERROR = ObfuscatedStrings.decode("qaqa")
    }
}
