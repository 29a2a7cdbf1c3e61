/*
 * Starts and feeds the risk SDK for an activity, wrapping its results in Outcome. initialize
 * configures the SDK before starting it with a flow named by instant-app status; updateToken later
 * passes a JWT on, turning any thrown Exception into Failure.
 */
package app.build

import android.app.Activity
import app.config3.InstantAppHelper
import app.feature.platform.core.sync.flow.AppFlow
import app.feature.platform.core.config.BuildEnvironment
import app.risk.setup.RiskSdk
import app.text.ObfuscatedStrings

@JvmField
val FLOW_NAME_FULL_APP: String = ObfuscatedStrings.getString("a0o")

@JvmField
val FLOW_NAME_INSTANT_APP: String = ObfuscatedStrings.getString("a0g")

suspend fun Activity.initialize(): Outcome<String> {

    RiskSdk.setConfiguration(
        clientConfigID = ObfuscatedStrings.getString("a0f"),
        environment = BuildEnvironment.PROD,
        application = application
    )

    val flowName = if (InstantAppHelper.isInstantApp(this)) ObfuscatedStrings.getString("a0Y") else ObfuscatedStrings.getString("a0L")

    val flow = AppFlow(
        instantFlowName = flowName,
        fullFlowName = flowName
    )

    // fold maps the SDK Result into Outcome: the token string on success, the Throwable on
    // failure.
    return RiskSdk.initialize(flow).fold(
        onSuccess = { token -> Outcome.Success(token) },
        onFailure = { error -> Outcome.Failure(error) }
    )
}

suspend fun updateToken(jwtToken: String): Outcome<Any?> {
    return try {
        RiskSdk.updateData(jwtToken)
        Outcome.Success(null)
    } catch (e: Exception) {
        Outcome.Failure(e)
    }
}
