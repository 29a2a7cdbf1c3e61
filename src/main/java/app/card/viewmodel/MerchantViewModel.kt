/*
 * Turns the repository's merchant results into UI state and runs a tracked fetch. merchantUiState
 * maps each Resource from merchantRepository.getMerchantResult() to a MerchantUiState.
 * loadMerchantList logs a start event, triggers the fetch, then reads that same result flow to log
 * a success or failure event.
 */
package app.card.viewmodel

import android.os.Bundle
import app.cards.archive.MerchantRepository
import com.app.analytics.tracking.AnalyticsLogger
import app.analytics2.AnalyticsProvider
import app.core.di3.Resource
import app.session.ui.ErrorData
import app.text.ObfuscatedStrings
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class MerchantViewModel @Inject constructor(
    private val merchantRepository: MerchantRepository,
    private val analytics: AnalyticsLogger
) : MerchantListViewModel {

    /**
     * A PagedResult with null data uses looked-up fallback strings and an empty list, and null
     * merchant names are dropped by mapNotNull. An ErrorResult with no message gets a fallback
     * message.
     */
    override val merchantUiState: Flow<MerchantUiState> = merchantRepository.getMerchantResult().map { result ->
        when (result) {
            is Resource.PagedResult -> MerchantUiState(
                isLoading = false,
                title = result.data?.header ?: ObfuscatedStrings.getString("qada4"),
                description = result.data?.body ?: ObfuscatedStrings.getString("qada4"),
                tcHeader = result.data?.tcHeader ?: ObfuscatedStrings.getString("qada4"),
                tcDetails = result.data?.tcDetails ?: ObfuscatedStrings.getString("qada4"),
                merchantNames = result.data?.merchantList?.mapNotNull { it.name } ?: emptyList()
            )
            is Resource.LoadingResult -> MerchantUiState(isLoading = false)
            is Resource.ErrorResult -> MerchantUiState(error = ErrorData(result.errorMessage ?: ObfuscatedStrings.getString("qadav")))
            is Resource.SuccessResult -> MerchantUiState(isLoading = true)
        }
    }

    override suspend fun loadMerchantList(clientProgramId: Long) {
        // The start event goes to both Firebase and Adobe before the fetch is requested.
        analytics.logEvent(
            ObfuscatedStrings.getString("qadA"),
            Bundle.EMPTY,
            setOf(AnalyticsProvider.FIREBASE_ANALYTICS, AnalyticsProvider.ADOBE_ANALYTICS)
        )

        merchantRepository.fetchMerchantList(clientProgramId)
        // Suspends until the flow emits anything other than SuccessResult. A LoadingResult also
        // ends the wait and falls to the else branch, so no outcome event is logged for it.
        val result = merchantRepository.getMerchantResult().first { it !is Resource.SuccessResult }
        when (result) {
            is Resource.PagedResult -> {
                analytics.logEvent(
                    ObfuscatedStrings.getString("qadac"),
                    Bundle.EMPTY,
                    setOf(AnalyticsProvider.FIREBASE_ANALYTICS, AnalyticsProvider.ADOBE_ANALYTICS)
                )
            }
            is Resource.ErrorResult -> {
                // The error message, or a fallback when it is null, is stored in the bundle under
                // a looked-up key.
                val params = Bundle().apply {
                    val errorMessage = result.errorMessage ?: ObfuscatedStrings.getString("qadaa")
                    putString(ObfuscatedStrings.getString("qadaq"), errorMessage)
                }
                analytics.logEvent(
                    ObfuscatedStrings.getString("qadaV"),
                    params,
                    setOf(AnalyticsProvider.FIREBASE_ANALYTICS, AnalyticsProvider.ADOBE_ANALYTICS)
                )
            }
            else -> {}
        }
    }
}
