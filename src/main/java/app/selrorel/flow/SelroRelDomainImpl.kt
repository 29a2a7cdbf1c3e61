package app.selrorel.flow

import app.consent.model.CommunicationPrefs
import app.consent.model.TermsUiState
import app.core.di3.Resource
import com.app.preferences.SharedPreferenceRepository
import app.communication.data.UserPreferenceRepository as SelroRelRepository
import app.settings.communication.CommunicationPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * Domain implementation for communication preferences use cases.
 */
class SelroRelDomainImpl @Inject constructor(
    private val selroRelRepository: SelroRelRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository
) : SelroRelInteractor {

    // Loads the stored preferences when collection starts, then maps each result to UI state.
    override val selroRelDomainModel: Flow<TermsUiState> =
        SelroRelStateFlow(
            selroRelRepository.selroRel.onStart {
                // Runs before the repository flow is collected, on every new collection. Its
                // return value is dropped, so only values emitted by selroRel reach the UI.
                selroRelRepository.getUserPreferences()
            }
        )

    override suspend fun saveSelroRel(prefs: CommunicationPrefs): Resource<Unit> {
        // The UI's marketingChecked flag is stored as marketingEnabled. The other three flags map
        // by the same name.
        val domainPrefs = CommunicationPreferences(
            emailEnabled = prefs.emailEnabled,
            pushEnabled = prefs.pushEnabled,
            smsEnabled = prefs.smsEnabled,
            marketingEnabled = prefs.marketingChecked
        )
        return selroRelRepository.saveSelroRel(domainPrefs)
    }

    override fun onSelroRelConfirmed() {
        sharedPreferenceRepository.recordSelroRelConfirmed()
    }
}
