package app.selrorel.flow

import kotlinx.coroutines.flow.Flow

/**
 * The user's profile and the app language: what the profile screen shows, the language to apply at
 * launch and on the user's choice, and signing out. Implemented by [ProfileLocaleManagerImpl].
 */
interface ProfileLocaleManager {
    val profileDomainModel: Flow<ProfileUiState>

    suspend fun getPreviouslySavedLocale(): String

    suspend fun handleAppLocaleAtAppLaunch()

    fun logout()

    fun updateAppLocale(locale: String)
}
