/*
 * Reports an error event built with the user ID given to the constructor, then writes a debug log
 * entry and returns that log call's result.
 */
package app.sync.throttle

import app.behavior.ai.fieldtracking.ErrorEvent
import app.behavior.ai.fieldtracking.ErrorReporter
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import app.text.ObfuscatedStrings

class SetUserIdBlock(private val userId: String) {
    suspend operator fun invoke(): Int {
        val event = ErrorEvent.Builder()
            .setUserId(userId)
            .build()
        ErrorReporter.report(event)
        // The returned Int comes from the log call and says nothing about whether the report
        // succeeded.
        return LogInstrumentation.d(
            ObfuscatedStrings.getString("arj"),
            ObfuscatedStrings.getString("ar3")
        )
    }
}
