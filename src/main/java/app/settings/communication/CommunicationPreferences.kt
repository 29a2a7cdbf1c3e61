package app.settings.communication

/**
 * Which channels the user lets the app reach them on, and whether they accept marketing.
 */
data class CommunicationPreferences(
    val emailEnabled: Boolean,
    val pushEnabled: Boolean,
    val smsEnabled: Boolean,
    val marketingEnabled: Boolean,
)
