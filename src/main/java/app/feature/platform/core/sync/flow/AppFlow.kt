package app.feature.platform.core.sync.flow

/**
 * The risk session's flow names: the one reported when the app runs as an instant app and the one
 * for the full app. The risk SDK keeps it in AppConfig.settings for the session it starts.
 */
data class AppFlow(
    val instantFlowName: String,
    val fullFlowName: String,
)
