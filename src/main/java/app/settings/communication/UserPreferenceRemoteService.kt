/*
 * Loads the user's stored preferences and saves the four consent flags to the server; each call
 * answers with a Resource carrying either a result or an error.
 */
package app.settings.communication

import app.checkout.gifts.GetUserPreferencesQuery
import app.core.di3.Resource

/** The server side of the communication preferences. */
interface UserPreferenceRemoteService {
    suspend fun getUserPreferences(): Resource<GetUserPreferencesQuery.Data>

    suspend fun saveUserPreferences(
        smsPreference: Boolean,
        pushPreference: Boolean,
        emailPreference: Boolean,
        tradeMarketing: Boolean,
    ): Resource<Unit>
}
