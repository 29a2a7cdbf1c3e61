package app.build

import android.app.Activity

/**
 * The risk-session start-up of AppInitializer.kt, reachable as AppInitializer.xxx().
 */
object AppInitializer {
    /** Configures the risk SDK and starts its session for this activity; Success carries the session id. */
    suspend fun initialize(activity: Activity): Outcome<String> = activity.initialize()

    /** Passes the signed-in user's token to the risk SDK. */
    suspend fun updateToken(jwtToken: String): Outcome<Any?> = app.build.updateToken(jwtToken)
}
