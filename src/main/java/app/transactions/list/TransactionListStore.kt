/*
 * Holds transaction list state in one MutableStateFlow, exposed read-only, and each method
 * replaces its value with a copy that changes only some fields. updateTransactionListState appends
 * a page, regroups by transactionMonthYear, advances the page counter and clears loading. Grouping
 * and search both rebuild groups from the cached allFetchedTransactions, so they need at least one
 * update first. The load methods only raise the loading flag and fetch nothing themselves.
 */
package app.transactions.list

import app.statement.WalletTransaction
import app.ui.transactions.DateRangeOption
import app.ui.states.TransactionListState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import payment.card.model.CardNetwork

class TransactionListStore : TransactionListPresenter {
    private val _allTransactionListState = MutableStateFlow(TransactionListState())

    /**
     * The match is a case-insensitive substring test on the description, so "CAFE" matches "Corner
     * cafe". An empty string matches every transaction and clears isSearching.
     */
    override fun getFilteredTransactionListState(searchString: String) {
        val filteredTransactions = allFetchedTransactions.filter {
            it.description.lowercase().contains(searchString.lowercase())
        }
        val groupedTransactions = filteredTransactions.groupBy { it.transactionMonthYear }
        _allTransactionListState.value = _allTransactionListState.value.copy(
            groupedTransactions = groupedTransactions,
            isSearching = searchString.isNotEmpty()
        )
    }

    override fun getGroupedTransactionListState() {
        val groupedTransactions = allFetchedTransactions.groupBy { it.transactionMonthYear }
        _allTransactionListState.value = _allTransactionListState.value.copy(groupedTransactions = groupedTransactions)
    }

    override val transactionListState: StateFlow<TransactionListState>
        get() = _allTransactionListState

    override fun loadMoreTransactions() {
        // Skipping while a load is in flight stops a second request for the same page.
        if (_allTransactionListState.value.isLoading) return
        _allTransactionListState.value = _allTransactionListState.value.copy(isLoading = true)
    }

    override fun onError() {
        // Transactions and currentPage are kept, so a later load resumes from the same page.
        _allTransactionListState.value = _allTransactionListState.value.copy(isLoading = false)
    }

    /**
     * Grouped transactions, card details, the date range and the cached allFetchedTransactions are
     * left as they are, so grouping and search still use the old list until the next update.
     */
    override fun resetTransactionListState() {
        _allTransactionListState.value =
            _allTransactionListState.value.copy(
                transactions = emptyList(),
                isLoading = false,
                endReached = false,
                currentPage = 1
            )
    }

    override fun updateCardDetails(cardGuid: String, cardNetwork: CardNetwork) {
        _allTransactionListState.value =
            _allTransactionListState.value.copy(
                cardGuid = cardGuid,
                disputeFormOption = cardNetwork.toDisputeCardType()
            )
    }

    /**
     * Calling grouping or filtering before the first update throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var allFetchedTransactions:List<WalletTransaction>

    override fun updateTransactionListState(
        newTransactions: List<WalletTransaction>,
        endReached: Boolean,
        transactionRange: DateRangeOption
    ) {
        // The held list is concatenated with the new page: 20 held plus 20 new gives 40, and
        // currentPage moves from 2 to 3. After a reset, it starts again from an empty list.
        allFetchedTransactions =  _allTransactionListState.value.transactions + newTransactions
        val groupedTransactions = allFetchedTransactions.groupBy {
            it.transactionMonthYear
        }
        _allTransactionListState.value =
            _allTransactionListState.value.copy(
                transactions = allFetchedTransactions,
                groupedTransactions = groupedTransactions,
                isLoading = false,
                endReached = endReached,
                currentPage = _allTransactionListState.value.currentPage + 1,
                selectedDateRangeOption = transactionRange
            )
    }

    override fun loadMoreIfNeeded() {
        // Loading is raised only when none is already running and more pages remain.
        if (_allTransactionListState.value.isLoading || _allTransactionListState.value.endReached) return
        loadMoreTransactions()
    }
}
