package app.settings.communication

import app.core.di3.SessionStore
import app.text.ObfuscatedStrings
import com.app.preferences.SharedPreferenceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's profile: name, email and picture come from the claims of the session's
 * token; the app language the user picked, and the one before it, are kept in the preferences.
 */
class UserRepository(
    private val sessionStore: SessionStore,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) {
    private val preferredLocale =
        MutableStateFlow(sharedPreferenceRepository.getValue(KEY_PREFERRED_LOCALE))

    /** Emits the profile now and again whenever the chosen language changes. */
    fun getUserProfile(): Flow<UserProfile> = preferredLocale.map { locale ->
        UserProfile(
            name = sessionStore.getDataFromToken(CLAIM_NAME),
            email = sessionStore.getDataFromToken(CLAIM_EMAIL),
            profileImage = sessionStore.getDataFromToken(CLAIM_PICTURE),
            preferredLocale = locale,
            previousLocale = sharedPreferenceRepository.getValue(KEY_PREVIOUS_LOCALE),
        )
    }

    /** Stores [locale] as the chosen language; the one chosen before becomes the previous one. */
    fun savePreferredLocale(locale: String) {
        val current = preferredLocale.value
        if (current != locale) {
            sharedPreferenceRepository.saveData(KEY_PREVIOUS_LOCALE, current)
        }
        sharedPreferenceRepository.saveData(KEY_PREFERRED_LOCALE, locale)
        preferredLocale.value = locale
    }

    /** Drops the session's tokens. */
    fun clearSession() {
        sessionStore.jwtToken = null
        sessionStore.refreshToken = null
        sessionStore.idToken = null
        sessionStore.tokenLastUpdated = System.currentTimeMillis()
    }

    private companion object {
        const val CLAIM_NAME = "name"
        const val CLAIM_EMAIL = "email"
        const val CLAIM_PICTURE = "picture"
        // The key the app's readers of the chosen language (the launcher, the web widgets) read.
        val KEY_PREFERRED_LOCALE = ObfuscatedStrings.getString("qapVV")
        const val KEY_PREVIOUS_LOCALE = "previous_locale"
    }
}
