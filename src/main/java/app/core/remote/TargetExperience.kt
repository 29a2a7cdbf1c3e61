package app.core.remote

/**
 * What Target returned for one mbox: the offer's JSON content (or the request's default) and the
 * ids of the activity (campaign), experience and treatment it came from.
 */
data class TargetExperience(
    val json: String,
    val campaignId: String,
    val experienceId: String,
    val treatmentId: String,
)
