/*
 * Declares the contract for transaction list state: card details, an observable state flow, paging
 * signals, and grouping or text filtering of fetched transactions.
 */
package app.transactions.list

import app.statement.WalletTransaction
import app.ui.transactions.DateRangeOption
import app.ui.states.TransactionListState
import kotlinx.coroutines.flow.StateFlow
import payment.card.model.CardNetwork

interface TransactionListPresenter {
    fun updateCardDetails(
        cardGuid: String,
        cardNetwork: CardNetwork,
    )
    val transactionListState: StateFlow<TransactionListState>
    /**
     * Takes a newly fetched page, whether no further pages remain, and the date range that page
     * was fetched for.
     */
    fun updateTransactionListState(
        newTransactions: List<WalletTransaction>,
        endReached: Boolean,
        transactionRange: DateRangeOption,
    )
    fun onError()
    fun loadMoreIfNeeded()
    fun loadMoreTransactions()
    fun resetTransactionListState()
    fun getGroupedTransactionListState()
    fun getFilteredTransactionListState(searchString: String)
}
