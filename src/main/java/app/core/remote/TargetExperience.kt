package app.core.remote

/**
 * One mbox's offer as Adobe Target served it: the offer's JSON and the ids of its campaign (the
 * experiment), experience (the group) and treatment (the variant).
 */
data class TargetExperience(
    val json: String,
    val campaignId: String,
    val experienceId: String,
    val treatmentId: String,
)
