package app.settings.communication

/** The signed-in user as the profile screen shows them, with the app language they chose. */
data class UserProfile(
    val name: String,
    val email: String,
    val profileImage: String?,
    val preferredLocale: String,
    val previousLocale: String,
)
