package app.settings.communication

import app.checkout.gifts.GetUserPreferencesQuery

/** The user's communication preferences as the server's preferences answer holds them. */
object CommunicationPreferencesMapper {

    /**
     * Each preference is looked up by its name (PreferenceKeys) among the preferences of every
     * app in the answer; a preference that is missing, or not selected, is off.
     */
    fun toCommunicationPreferences(data: GetUserPreferencesQuery.Data?): CommunicationPreferences {
        val preferences = data?.getUserPreferences?.data.orEmpty().flatMap { it.preferences.orEmpty() }
        fun selected(name: String) = preferences.any { it.name == name && it.selected == true }
        return CommunicationPreferences(
            emailEnabled = selected(PREF_EMAIL_MARKETING),
            pushEnabled = selected(PREF_PUSH_MARKETING),
            smsEnabled = selected(PREF_SMS_MARKETING),
            marketingEnabled = selected(PREF_MARKETING),
        )
    }
}
