/*
 * Adapts a flow of Resource<CommunicationPreferences> into a flow of TermsUiState. It collects the
 * upstream inside collect and emits one mapped state per upstream value, in the same order. The
 * adapter holds no state of its own.
 */
package app.selrorel.flow

import app.consent.model.CommunicationPrefs
import app.consent.model.TermsUiState
import app.core.di3.Resource
import app.session.ui.ErrorData
import app.settings.communication.CommunicationPreferences
import app.text.ObfuscatedStrings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow adapter that projects [Resource] communication preferences into the shared [TermsUiState] model.
 */
internal class SelroRelStateFlow(
    private val upstream: Flow<Resource<CommunicationPreferences>>
) : Flow<TermsUiState> {

    /**
     * The flow is cold, so nothing happens until collect is called. Each call collects the
     * upstream anew in the caller's coroutine.
     */
    override suspend fun collect(collector: FlowCollector<TermsUiState>) {
        // The when is an expression assigned to a val, so it must cover every Resource case. An
        // ErrorResult with a null errorMessage gets a fixed fallback message, while its errorCode
        // passes through.
        upstream.collect { value ->
            val mapped = when (value) {
                is Resource.SuccessResult -> {
                    TermsUiState(isLoading = true)
                }

                is Resource.ErrorResult -> TermsUiState(
                    error = ErrorData(
                        message = value.errorMessage ?: ObfuscatedStrings.getString("aHb"),
                        code = value.errorCode
                    )
                )

                is Resource.LoadingResult -> TermsUiState()

                is Resource.PagedResult<CommunicationPreferences> -> {
                    val preferences = value.data
                    // Comparing with == true maps null data or a null flag to false. A PagedResult
                    // with no data therefore yields all four toggles off.
                    TermsUiState(
                        selroRel = CommunicationPrefs(
                            emailEnabled = preferences?.emailEnabled == true,
                            pushEnabled = preferences?.pushEnabled == true,
                            smsEnabled = preferences?.smsEnabled == true,
                            marketingChecked = preferences?.marketingEnabled == true
                        )
                    )
                }
            }
            // emit suspends until the downstream collector has handled the state, so the next
            // upstream value is not read before then.
            collector.emit(mapped)
        }
    }
}
