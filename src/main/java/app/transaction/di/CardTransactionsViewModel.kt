/*
 * Loads a card's recent transactions for the screen. initialize reads the card BIN, GUID and
 * network from the SavedStateHandle and calls fetchCardTransactions only when all three are
 * present. That method logs an analytics event, then collects the provider's flow on the injected
 * dispatcher inside viewModelScope. Each Resource it receives becomes an error, loading or success
 * state on the base view model.
 */
package app.transaction.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.di.IoDispatcher
import app.contactless.payment.TransactionListProvider
import app.core.di3.Resource
import app.dispute.form.toWalletTransactions
import app.legal.util.DateUnit
import app.legal.date.getFromDate
import app.legal.date.getToDate
import app.session.ui.BaseViewModel
import app.session.ui.UiState
import app.text.ObfuscatedStrings
import app.ui.action.CardTransactionAction
import app.ui.search.SearchEvent
import app.ui.states.RecentTransactionsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import payment.card.model.CardNetwork

@HiltViewModel
class CardTransactionsViewModel @Inject constructor(
    private val transactionsUseCase: TransactionListProvider,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<RecentTransactionsState, SearchEvent, CardTransactionAction>(
    UiState(RecentTransactionsState())
) {

    companion object {
        @JvmField
        val EVENT_RECENT_TRANSACTIONS_API_CALL = ObfuscatedStrings.getString("qNEF")
        /**
         * Sets how far back fromDate reaches, counted in DateUnit.YEARS.
         */
        const val YEARS = 10L
        @JvmField
        val TAG = ObfuscatedStrings.getString("qNEh")
    }

    private fun fetchCardTransactions(cardBin: String,cardGuid:String,cardNetwork:CardNetwork) {

        // Analytics log
        val bundle = android.os.Bundle().apply {
            putString(ObfuscatedStrings.getString("qNEI"), ObfuscatedStrings.getString("qNEw"))
        }
        analytics.logEvent(ObfuscatedStrings.getString("qNEA"), bundle)

        // Collection runs on the injected dispatcher and is cancelled along with viewModelScope
        // when the view model is cleared.
        viewModelScope.launch(dispatcher) {

            // Only the GUID and the date range go to the provider; the BIN and network are copied
            // into the success state unchanged.
            transactionsUseCase.getCardTransactions(
                cppCardGuid = cardGuid,
                fromDate = getFromDate(years = YEARS, unit = DateUnit.YEARS),
                toDate = getToDate()
            ).collect { response ->
                when (response) {
                    is Resource.ErrorResult -> showError(
                        response.errorMessage,
                        response.errorCode
                    )

                    is Resource.PagedResult -> {

                        // A PagedResult with null data changes nothing, while a null conversion
                        // result becomes an empty list that replaces the shown state.
                        response.data?.let { transactionList ->
                            val list = transactionList.toWalletTransactions()
                                ?: emptyList()
                            // Each page replaces the whole state, so the GUID, BIN and network
                            // stay paired with the list shown.
                            setSuccess(
                                RecentTransactionsState(recentTransactionsList = list, cardGuid = cardGuid, cardBin = cardBin, cardNetwork = cardNetwork )
                            )


                        }

                    }

                    is Resource.SuccessResult -> setLoading()

                    else -> Unit
                }
            }
        }
    }

    @Inject
    fun initialize() {

        val cardBin = savedStateHandle.get<String>(ObfuscatedStrings.getString("qNEac"))
        val cardGuid = savedStateHandle.get<String>(ObfuscatedStrings.getString("qNEaa"))
        val cardNetwork = savedStateHandle.get<CardNetwork>(ObfuscatedStrings.getString("qNEaq"))

        // A missing or empty BIN or GUID, or a missing network, keeps the initial empty state and
        // starts no request.
        if ( cardBin.isNullOrEmpty() || cardGuid.isNullOrEmpty()) return
        if (cardNetwork == null) return

        fetchCardTransactions(cardBin = cardBin,cardGuid = cardGuid,cardNetwork = cardNetwork)
    }

    override fun onUiEvent(event: SearchEvent) {
        // The base class handles every event before this when runs.
        super.onUiEvent(event)
        when (event) {
            is SearchEvent.Search -> {
                TODO()
            }

            SearchEvent.ClearSearch -> {
                TODO()
            }

            SearchEvent.Refresh -> {
                TODO()
            }

            SearchEvent.Dismiss -> {
                TODO()
            }
        }
    }

}
