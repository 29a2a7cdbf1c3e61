package app.communication.data

import app.core.di3.Resource
import app.settings.communication.CommunicationPreferences
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's communication preferences (email, SMS, push, marketing), held as one Resource that the
 * screens observe; implemented by CommunicationPreferencesRepository.
 */
interface UserPreferenceRepository {
    val selroRel: StateFlow<Resource<CommunicationPreferences>>

    /** Loads the preferences into [selroRel], unless they are already held. */
    suspend fun getUserPreferences()

    /** Saves [prefs] on the server and, on success, publishes them in [selroRel]. */
    suspend fun saveSelroRel(prefs: CommunicationPreferences): Resource<Unit>
}
