package app.transaction.di

import androidx.lifecycle.SavedStateHandle
import app.session.ui.BaseViewModel
import app.session.ui.DefaultCardStyle
import app.session.ui.Sentinel
import app.session.ui.UiState
import app.text.ObfuscatedStrings
import app.ui.states.TransactionDetailState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel exposing the transaction passed in through the SavedStateHandle as a state flow.
 */
@HiltViewModel
class SavedStateViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<TransactionDetailState, DefaultCardStyle, Sentinel>(
    UiState(TransactionDetailState())
) {

    /**
     * Private mutable storage of the current transaction detail state.
     * Starts with an empty transaction.
     */
    private val _transactionDetailsUiState =
        MutableStateFlow(
            value = TransactionDetailState(
                transactionDetails = app.statement.WalletTransaction()
            )
        )

    /**
     * Publicly exposed state flow to observe transaction data in UI.
     */
    val transactionDetailsUiState: StateFlow<TransactionDetailState> =
        _transactionDetailsUiState

    /**
     * This block runs after the property initializers above, in declaration order, so the flow's
     * value is replaced inside the constructor. Observers never see the placeholder, only the
     * handle's transaction or a new empty one. This flow is separate from the base class UiState,
     * which keeps its own TransactionDetailState.
     */
    init {
        // Retrieve the transaction from the SavedStateHandle.
        val jsonWalletTransaction: app.statement.WalletTransaction? =
            savedStateHandle
                .get<app.statement.WalletTransaction?>(
                    key = ObfuscatedStrings.getString("qNE1")
                )

        /**
         * Update the UI state with the transaction. If null, fall back to an empty one.
         */
        _transactionDetailsUiState.value =
            TransactionDetailState(
                transactionDetails = jsonWalletTransaction
                    ?: app.statement.WalletTransaction()
            )
    }

    companion object {
        @JvmField
        val TAG = ObfuscatedStrings.getString("qNE4")
    }
}
