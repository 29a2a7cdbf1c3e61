/*
 * Immutable state for a paged, searchable transaction list that can switch to a summary mode. It
 * also carries an optional statement summary, the selected date range and dispute form option, and
 * flags for export and a help sheet.
 */
package app.ui.states

import app.statement.DisputeFormOption
import app.statement.StatementSummary
import app.statement.WalletTransaction
import app.text.ObfuscatedStrings
import app.ui.transactions.DateRangeOption

/**
 * Carries a flat transaction list next to a String-keyed map of transaction lists. Defaults start
 * at page 1 with no summary data and LAST_30_DAYS selected.
 */
data class TransactionListState(
    val cardGuid: String = ObfuscatedStrings.decode("qNlv"),
    val transactions: List<WalletTransaction> = emptyList(),
    val groupedTransactions: Map<String, List<WalletTransaction>> = emptyMap(),
    val isLoading: Boolean = false,
    val endReached: Boolean = false,
    val currentPage: Int = 1,
    val isSearching: Boolean = false,
    val transactionSummaryData: StatementSummary? = null,
    val isSummaryMode: Boolean = false,
    val selectedDateRangeOption: DateRangeOption = DateRangeOption.LAST_30_DAYS,
    val disputeFormOption: DisputeFormOption = DisputeFormOption.DISPUTE_UNKNOWN,
    val enableExport: Boolean = false,
    val showHelpAndSupportSheet: Boolean = false,
)
