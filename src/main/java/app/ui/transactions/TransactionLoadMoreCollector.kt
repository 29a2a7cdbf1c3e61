package app.ui.transactions

import androidx.compose.runtime.MutableState
import app.session.ui.UiState
import app.statement.WalletTransaction
import app.ui.action.ScreenAction
import app.ui.states.TransactionListState
import kotlinx.coroutines.flow.FlowCollector

class TransactionLoadMoreCollector<T>(

    private val transactionList: List<WalletTransaction>?,
    private val allTransactionsUiState: UiState<TransactionListState>,
    private val onEvent: (ScreenAction) -> Unit,
    private val selectedDateRangeTransactions: MutableState<DateRangeOption>

) : FlowCollector<Int?> {

    /**
     * Any index at or past size - 3 triggers a request; with 20 items that is index 17 or later,
     * so an emitted index that skips 17 still requests more.
     */
    override suspend fun emit(value: Int?) {

        // A null index or a null list is ignored.
        if(value != null && transactionList != null){

            // Asks for more transactions once the emitted index reaches the third-to-last item
            if (value >= transactionList.size - 3
                && !allTransactionsUiState.isLoading
                && transactionList.isNotEmpty()) {
                onEvent(
                    ScreenAction.TransactionRangeUpdated(
                        selectedDateRangeTransactions.value)
                )

            }
        }
    }

}
