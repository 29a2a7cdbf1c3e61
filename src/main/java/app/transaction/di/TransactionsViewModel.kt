/*
 * Turns the presenter's transaction list into the screen's state and drives its loading.
 * initialize reads the card from the navigation arguments and starts one collector that merges the
 * presenter's list, the summary overlay and the last load error into the base state. It then loads
 * the first page of the last 30 days. After that, onUiEvent routes each screen action to paging,
 * search, the summary, the sheets or the export. Paging state lives in the presenter, while this
 * class keeps the card, the search text, whether any page has arrived and the running page job, so
 * initialize has to run before the events that load.
 */
package app.transaction.di

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.card.model.TransactionList
import app.card.model.TransactionType
import app.common.di.IoDispatcher
import app.contactless.payment.BitmapFileSaver
import app.contactless.payment.IssuerContentSource
import app.contactless.payment.TransactionListProvider
import app.core.di3.Resource
import app.dispute.form.DisputeFormContent
import app.dispute.form.DisputeFormUseCase
import app.dispute.form.toWalletTransactions
import app.legal.date.getFromDate
import app.legal.date.getToDate
import app.legal.util.DateUnit
import app.session.ui.BaseViewModel
import app.session.ui.UiAction
import app.session.ui.UiState
import app.statement.DisputeFormOption
import app.statement.StatementSummary
import app.text.ObfuscatedStrings
import app.transactions.list.TransactionListPresenter
import app.ui.action.ScreenAction
import app.ui.search.Attachment
import app.ui.states.TransactionListState
import app.ui.transactions.DateRangeOption
import app.ui.transactions.TransactionStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.card.model.CardNetwork
import payment.card.model.IssuerDisclosure

/**
 * All transactions of one card (the screens name it AllTransactionsViewModel): pages of the
 * chosen date range, the search over what is loaded, the summary of a range, the PDF export of
 * the screen, and the card's dispute forms and support contact.
 *
 * The card comes in the navigation arguments (BIN, GUID and network, under the keys that
 * CardTransactionsScreen writes). [initialize] runs once the analytics and context are injected.
 */
@HiltViewModel
class TransactionsViewModel @Inject constructor(
    private val transactionListProvider: TransactionListProvider,
    private val transactionListPresenter: TransactionListPresenter,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val savedState: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context,
    private val getIssuerContentByBinUseCase: IssuerContentSource,
    private val exportToPdfUseCase: BitmapFileSaver,
    private val disputeFormUseCase: DisputeFormUseCase,
) : BaseViewModel<TransactionListState, ScreenAction, UiAction>(UiState(TransactionListState())) {

    /** What the screen adds to the loaded list: summary mode and its range, and the summary. */
    private data class SummaryView(
        val isSummaryMode: Boolean = false,
        val range: DateRangeOption? = null,
        val summary: StatementSummary? = null,
    )

    /**
     * Replaced whole on each summary request and on Dismiss; when its range is not null, the
     * combined state shows it instead of the list's own range.
     */
    private val summaryView = MutableStateFlow(SummaryView())

    /** The error of the last failed load, kept in the state until the next load. */
    private val loadError = MutableStateFlow<String?>(null)

    private val _isPaginating = MutableStateFlow(false)
    /** True while a page after the first is loading. */
    val isPaginating: StateFlow<Boolean> = _isPaginating.asStateFlow()

    private val _disputeAvailable = MutableStateFlow(false)
    /** Whether the card's issuer takes disputes (from its issuer content). */
    val disputeAvailable: StateFlow<Boolean> = _disputeAvailable.asStateFlow()

    private val _contactInformation = MutableStateFlow<IssuerDisclosure?>(null)
    /** The card issuer's support contact, null until known. */
    val contactInformation: StateFlow<IssuerDisclosure?> = _contactInformation.asStateFlow()

    /**
     * Only the sheet flag is ever changed here; the rest of this state keeps its defaults and is
     * separate from the main screen state.
     */
    private val _helpSupportUiState = MutableStateFlow(TransactionListState())
    /** The help and support sheet: shown while showHelpAndSupportSheet is true. */
    val helpSupportUiState: StateFlow<TransactionListState> = _helpSupportUiState.asStateFlow()

    /**
     * Whether the dispute screen is open, set directly from ShowScreenToggled.
     */
    private val _showDisputeTransactionScreen = MutableStateFlow(false)
    val showDisputeTransactionScreen: StateFlow<Boolean> = _showDisputeTransactionScreen.asStateFlow()

    private var cardGuid: String = ""
    private var cardBin: String = ""
    /**
     * Set once a page has arrived and cleared when a new range restarts paging; search filters
     * only while it is true.
     */
    private var loadedOnce = false
    /**
     * Kept so that every newly loaded page is filtered with the current query.
     */
    private var searchQuery: String = ""
    /**
     * The running page load, cancelled when a new range restarts paging; each later page replaces
     * it without cancelling the earlier job.
     */
    private var pageJob: Job? = null

    fun initialize() {
        // A missing BIN becomes empty, which later skips the issuer content; a missing network
        // falls back to UNKNOWN.
        cardBin = savedState.get<String>(ObfuscatedStrings.getString("qNN3F")).orEmpty()
        cardGuid = savedState.get<String>(ObfuscatedStrings.getString("qNN3h")).orEmpty()
        val cardNetwork = savedState.get<CardNetwork>(ObfuscatedStrings.getString("qNN3b")) ?: CardNetwork.UNKNOWN

        viewModelScope.launch {
            // Emits again whenever any of the three flows changes. Export is enabled only while
            // some transactions are loaded, and a summary range, if set, replaces the list's
            // selected range.
            combine(transactionListPresenter.transactionListState, summaryView, loadError) { list, view, error ->
                list.copy(
                    isSummaryMode = view.isSummaryMode,
                    selectedDateRangeOption = view.range ?: list.selectedDateRangeOption,
                    transactionSummaryData = view.summary,
                    enableExport = list.transactions.isNotEmpty(),
                ) to error
            }.collect { (state, error) ->
                setSuccess(state)
                // Set after the success state, so a load error stays shown on every emission until
                // loadPage clears it.
                if (error != null) setError(error)
            }
        }

        // Without a card there is nothing to ask the server for.
        if (cardGuid.isEmpty()) return
        // The card details and the reset come before loadPage, which reads the page to request
        // from the presenter's state.
        transactionListPresenter.updateCardDetails(cardGuid, cardNetwork)
        loadIssuerContent()
        transactionListPresenter.resetTransactionListState()
        loadPage(DateRangeOption.LAST_30_DAYS)
    }

    override fun onUiEvent(event: ScreenAction) {
        // The base class handles the event before it is routed here.
        super.onUiEvent(event)
        when (event) {
            is ScreenAction.SearchQueryChanged -> search(event.searchQuery)
            is ScreenAction.TransactionRangeCleared -> {
                // A new range starts again from its first page.
                pageJob?.cancel()
                // Resetting and clearing loadedOnce keeps a search from filtering rows of the old
                // range before the new first page is in.
                transactionListPresenter.resetTransactionListState()
                loadedOnce = false
                loadPage(event.transactionRange)
            }
            is ScreenAction.TransactionRangeUpdated -> {
                // The next page of the range, unless one is loading or the last one is in.
                val before = transactionListPresenter.transactionListState.value
                // Stops a second request while the presenter reports a load in progress, and any
                // request past the last page.
                if (before.isLoading || before.endReached) return
                loadPage(event.transactionRange)
            }
            is ScreenAction.TransactionRangeSelected -> loadSummary(event.transactionRange)
            // Clears summary mode and its range, so the combined state falls back to the list's
            // own range.
            ScreenAction.Dismiss -> summaryView.value = SummaryView()
            is ScreenAction.ShowScreenToggled -> _showDisputeTransactionScreen.value = event.showScreen
            is ScreenAction.BottomSheetToggled ->
                _helpSupportUiState.update { it.copy(showHelpAndSupportSheet = event.showBottomSheet) }
            is ScreenAction.BitmapLoaded -> exportToPdf(event.bitmap)
            is ScreenAction.TransactionDetailsOpened -> Unit
        }
    }

    /** The dispute forms of the card's network. */
    fun getDisputeFormViewData(disputeFormOption: DisputeFormOption): DisputeFormContent =
        disputeFormUseCase(disputeFormOption)

    private fun search(query: String) {
        // Stored even before the first page, so loadPage can apply it once rows arrive.
        searchQuery = query
        // The presenter filters what it has loaded; before the first page there is nothing.
        if (loadedOnce) transactionListPresenter.getFilteredTransactionListState(query)
    }

    /**
     * The page number is read before loadMoreTransactions, so the request uses the presenter's
     * current page. Only a page after the first sets isPaginating; page 1 leaves it false.
     */
    private fun loadPage(range: DateRangeOption) {
        val page = transactionListPresenter.transactionListState.value.currentPage
        transactionListPresenter.loadMoreTransactions()
        _isPaginating.value = page > 1
        // Clearing the error lets the next combined emission drop the message of an earlier failed
        // load.
        loadError.value = null
        pageJob = viewModelScope.launch(dispatcher) {
            transactionListProvider.getAllTransactions(
                fromDate = fromDate(range), toDate = getToDate(), page = page, cppCardGuid = cardGuid,
            ).collect { response ->
                when (response) {
                    is Resource.PagedResult -> {
                        // A missing body counts as no rows.
                        val rows = response.data?.toWalletTransactions().orEmpty()
                        val total = response.data?.count
                        val loaded = transactionListPresenter.transactionListState.value.transactions.size + rows.size
                        // Paging ends when a page comes back short or the server's total is met.
                        // With 10 per page and a total of 20, the second page gives loaded 10 + 10
                        // = 20, which ends paging without asking for an empty third page. With a
                        // total of 25, the third page brings 5 rows, and 5 < 10 ends it.
                        val endReached = rows.size < PAGE_SIZE || (total != null && loaded >= total)
                        transactionListPresenter.updateTransactionListState(rows, endReached, range)
                        loadedOnce = true
                        // Re-applies the active query so the new rows are filtered like the
                        // earlier ones.
                        if (searchQuery.isNotEmpty()) transactionListPresenter.getFilteredTransactionListState(searchQuery)
                        _isPaginating.value = false
                    }
                    is Resource.ErrorResult -> {
                        transactionListPresenter.onError()
                        _isPaginating.value = false
                        // Falls back to the error code, and to empty text when both are null; any
                        // non-null value is shown again by the collector in initialize.
                        loadError.value = response.errorMessage ?: response.errorCode.orEmpty()
                        showError(response.errorMessage, response.errorCode)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * An answer is applied only while its range is still the one shown. If the user picks 6 months
     * and then 12 months, a late 6-month answer is dropped; after Dismiss sets the range to null,
     * any late answer is dropped.
     */
    private fun loadSummary(range: DateRangeOption) {
        // Summary mode and its range show at once, before the summary arrives.
        summaryView.value = SummaryView(isSummaryMode = true, range = range)
        viewModelScope.launch(dispatcher) {
            // Only the first page of the range is summarised.
            transactionListProvider.getTransactionSummary(
                fromDate = fromDate(range), toDate = getToDate(), page = 1, cppCardGuid = cardGuid,
            ).collect { response ->
                when (response) {
                    is Resource.PagedResult -> response.data?.let { list ->
                        summaryView.update { if (it.range == range) it.copy(summary = summarize(list)) else it }
                    }
                    is Resource.ErrorResult -> showError(response.errorMessage, response.errorCode)
                    else -> Unit
                }
            }
        }
    }

    private fun loadIssuerContent() {
        // Without a BIN the contact stays null and disputes stay unavailable.
        if (cardBin.isEmpty()) return
        viewModelScope.launch(dispatcher) {
            // A failing call counts as no content, so both flows are set from null.
            val disclosure = runCatching { getIssuerContentByBinUseCase(cardBin) }.getOrNull()
            _contactInformation.value = disclosure
            // The flag is text; only "true", in any letter case, enables disputes.
            _disputeAvailable.value = disclosure?.disputeAvailable?.toBoolean() == true
        }
    }

    private fun exportToPdf(bitmap: Bitmap?) {
        viewModelScope.launch {
            // The file is named after the card GUID and the same end date the loads use.
            val name = "transactions-$cardGuid-${getToDate()}.pdf"
            // A saved file goes out as an attachment effect; a failure shows its message as an
            // error.
            exportToPdfUseCase(bitmap, name).fold(
                onSuccess = { sendEffect(Attachment.FileAttachment(it)) },
                onFailure = { showError(it.message) },
            )
        }
    }

    /**
     * Gives the start date of each range; every load uses getToDate() as its end. The six- and
     * twelve-month options pass their own value as the month count, and both ALL options go back
     * CardTransactionsViewModel.YEARS years.
     */
    private fun fromDate(range: DateRangeOption): String = when (range) {
        DateRangeOption.LAST_30_DAYS -> getFromDate(30, DateUnit.DAYS)
        DateRangeOption.LAST_6_MONTHS, DateRangeOption.LAST_12_MONTHS -> getFromDate(range.value.toLong(), DateUnit.MONTHS)
        DateRangeOption.ALL, DateRangeOption.ALL_TIME -> getFromDate(CardTransactionsViewModel.YEARS, DateUnit.YEARS)
    }

    /** The statement of a range: its balances and what went in and out, by kind. */
    private fun summarize(list: TransactionList): StatementSummary {
        // Declined transactions moved no money.
        val rows = list.transactions.orEmpty().filterNot { it.status.equals(TransactionStatus.Declined.name, ignoreCase = true) }
        // Adds the amount of each row the filter accepts. A null amount counts as 0, and a type
        // text that matches no TransactionType name, ignoring case, counts as UNKNOWN.
        fun sum(filter: (Double, TransactionType) -> Boolean) = rows.sumOf { tx ->
            val amount = tx.amount ?: 0.0
            val type = TransactionType.entries.firstOrNull { it.name.equals(tx.transactionType, true) } ?: TransactionType.UNKNOWN
            if (filter(amount, type)) amount else 0.0
        }
        val purchases = sum { _, type -> type == TransactionType.PURCHASE }
        val fees = sum { _, type -> type == TransactionType.FEE }
        val adjustments = sum { _, type -> type == TransactionType.CREDIT_ADJUSTMENT }
        // Rows of unknown kind are split by sign: an unknown-kind row of 40.00 adds to deposits,
        // one of -15.00 adds to disbursements, and a zero amount goes to neither.
        val deposits = sum { amount, type -> amount > 0 && type == TransactionType.UNKNOWN }
        val disbursements = sum { amount, type -> amount < 0 && type == TransactionType.UNKNOWN }
        val currency = list.balance?.currencyCode.orEmpty()
        // Two decimals in US format, then the currency, trimmed so a missing currency leaves no
        // trailing space. For example, 1234.5 with USD gives "1234.50 USD", and null gives empty
        // text.
        fun money(value: Double?) = if (value == null) "" else String.format(Locale.US, "%.2f %s", value, currency).trim()
        // The yyyy-MM-dd text of the first day of the current year.
        val yearStart = java.time.LocalDate.now().withDayOfYear(1).toString()
        // Dates are compared as text, which matches date order when transactionDate starts with a
        // yyyy-MM-dd date. A null date becomes empty text and sorts first, so it is left out. Only
        // fees among this summary's rows are counted.
        val yearFees = rows.filter { (it.transactionDate ?: "") >= yearStart }
            .filter { it.transactionType.equals(TransactionType.FEE.name, true) }
            .sumOf { it.amount ?: 0.0 }
        return StatementSummary(
            openingBalance = money(list.balance?.currentBalance),
            deposits = money(deposits),
            cashDisbursements = money(disbursements),
            purchases = money(purchases),
            adjustment = money(adjustments),
            totalFees = money(fees),
            endingBalance = money(list.balance?.blockedAmount),
            totalFeesYearToDate = money(yearFees),
            yearToDate = yearStart,
        )
    }

    /**
     * A page shorter than PAGE_SIZE ends paging, so it has to match the size the server returns.
     */
    private companion object {
        /** The page size that TransactionsUseCase.getAllTransactions asks for. */
        const val PAGE_SIZE = 10
    }
}
