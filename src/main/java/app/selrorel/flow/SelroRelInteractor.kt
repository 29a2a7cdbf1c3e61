package app.selrorel.flow

import app.consent.model.CommunicationPrefs
import app.consent.model.TermsUiState
import app.core.di3.Resource
import kotlinx.coroutines.flow.Flow

/** The communication-preferences screen's use cases; implemented by [SelroRelDomainImpl]. */
interface SelroRelInteractor {
    /** The stored preferences as screen state, loaded when collection starts. */
    val selroRelDomainModel: Flow<TermsUiState>

    suspend fun saveSelroRel(prefs: CommunicationPrefs): Resource<Unit>

    /** Records that the user confirmed the preferences, so the sheet is not offered again. */
    fun onSelroRelConfirmed()
}
