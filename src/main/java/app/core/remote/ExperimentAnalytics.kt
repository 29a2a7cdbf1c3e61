package app.core.remote

/**
 * What an analytics event reports about the experiment it belongs to: the activity, the test group
 * and variant the user is in, and the outcome the event stands for.
 */
data class ExperimentAnalytics(
    val abTestGroup: String,
    val activityId: String,
    val experimentVariant: String,
    val exprimentOutcome: String?,
)
