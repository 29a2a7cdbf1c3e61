/*
 * Renders the transactions screen as a header row, a balance card and a body chosen from uiState,
 * with a help sheet and a dispute form drawn in addition when their flags are set.
 * TransactionsScaffold reads the help-sheet and dispute flags from the view model, picks a
 * spinner, a message or the body, and hands list work to TransactionsBody. TransactionsBody keeps
 * local state for the export and date range sheets, the two selected ranges and a screenshot
 * request, and asks for more data by watching the last visible list index. All user intent leaves
 * these composables only as ScreenAction values passed to onEvent. The preview functions build
 * sample month-grouped data and feed it to the same composables.
 */
package app.ui.transactions

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.legal.ExternalViewerIntents
import app.legal.util.ActivityUtils
import app.resources.BalanceCard
import app.resources4.R
import app.session.ui.R as SessionR
import app.session.ui.UiState
import app.session.ui.ScreenshotCapture
import app.ui.action.ScreenAction
import app.transactions.R as TransactionsR
import app.ui.search.DateRangeCallbacks
import app.ui.states.TransactionListState
import app.ui.theme.typography.TypographyTokens
import app.ui.topappbar.SpinnerComponents
import app.card.model.TransactionType
import app.statement.DisputeFormOption
import app.statement.StatusViewData
import app.statement.WalletTransaction
import app.transaction.di.TransactionsViewModel as AllTransactionsViewModel
import payment.card.model.IssuerDisclosure
import app.text.ObfuscatedStrings

/**
 * Transactions screen with header, balance card, transaction content and help/dispute overlays.
 */
@Composable
fun TransactionsScaffold(
    modifier: Modifier = Modifier,
    uiState: UiState<TransactionListState>,
    onEvent: (ScreenAction) -> Unit,
    showContentWhileLoading: Boolean = false,
    showHelpAction: Boolean = true,
    supportContact: IssuerDisclosure?,
    viewModel: AllTransactionsViewModel = hiltViewModel(),
) {
    // Read once here because the click, back and download lambdas below run outside composition,
    // where LocalContext.current cannot be read.
    val context = LocalContext.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // help sheet and dispute form follow the view model's flows only while the screen is visible.
    val helpUiState by viewModel.helpSupportUiState.collectAsStateWithLifecycle()
    val showDisputeTransactionScreen by
        viewModel.showDisputeTransactionScreen.collectAsStateWithLifecycle()

    Column {
        // Header: back, title and optional help action
        Row(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.dimen_16)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(id = SessionR.drawable.ic_back_arrow),
                contentDescription =
                    LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNR")).toString(),
                modifier = Modifier.clickable {
                    // Same rule as the BackHandler in TransactionsBody, so the arrow and the
                    // system back button behave alike: summary mode is left through a Dismiss
                    // event, and otherwise the fragment back stack is popped.
                    if (uiState.data?.isSummaryMode == true) {
                        onEvent(ScreenAction.Dismiss)
                    } else {
                        // The safe calls mean that if no activity is found, the click does
                        // nothing.
                        ActivityUtils.getActivity(context)?.supportFragmentManager?.popBackStack()
                    }
                },
            )
            // Two spacers of equal weight share the free width, so the title sits midway between
            // the back arrow and the end of the row, or the help icon when it is shown.
            Spacer(Modifier.weight(1f))
            Text(
                text =
                    LocalizedStrings
                        .getValueForKey(LocalContext.current, ObfuscatedStrings.getString("qNNI"))
                        .toString(),
                style = TypographyTokens.appBarTitleTextStyle(),
            )
            Spacer(Modifier.weight(1f))

            // The icon only emits BottomSheetToggled(true); whether the sheet appears is decided
            // by helpUiState.showHelpAndSupportSheet further down, not by this click directly.
            if (showHelpAction) {
                Image(
                    painter = painterResource(id = TransactionsR.drawable.ic_question),
                    contentDescription = ObfuscatedStrings.getString("qNNA"),
                    modifier =
                        Modifier
                            .padding(dimensionResource(id = R.dimen.dimen_8))
                            .clickable {
                                onEvent(ScreenAction.BottomSheetToggled(true))
                            },
                )
            }
        }

        // Refresh is turned off here, so the empty onRefresh is never needed.
        BalanceCard(
            modifier = modifier.padding(dimensionResource(id = R.dimen.margin_xxs)),
            showRefresh = false,
            onRefresh = {},
        )

        Column(
            modifier =
                modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.margin_xxs),
                        vertical = dimensionResource(id = R.dimen.margin_xs),
                    ),
        ) {
            // Branch order matters: a first-page load wins over an error. With isLoading true and
            // currentPage 2 this falls through, and TransactionsBody handles that loading state
            // itself. With null data the page test is false, so no full-screen spinner is shown.
            when {
                uiState.isLoading && uiState.data?.currentPage == 1 -> {
                    SpinnerComponents.FullScreenSpinner()
                }
                // The text shown comes from the selected date range through dateRangeTitle, not
                // from the error value.
                uiState.error != null -> {
                    val errorMessage =
                        dateRangeTitle(LocalContext.current, uiState.data?.selectedDateRangeOption)

                    centeredText(modifier, errorMessage)
                }
                else -> {
                    TransactionsBody(
                        modifier = modifier,
                        uiState = uiState,
                        onEvent = onEvent,
                        showContentWhileLoading = showContentWhileLoading,
                        showHelpAction = showHelpAction,
                        supportContact = supportContact,
                    )
                }
            }
        }

        // Emitted inside the outer Column, after the body, whenever the view model's help state
        // asks for it.
        if (helpUiState.showHelpAndSupportSheet) {
            ContactSupportSheet(
                onAction = onEvent,
                contact = supportContact,
            )
        }
    }

    // Emitted after the outer Column, not inside it, so the form is laid out by this composable's
    // parent next to the screen content.
    if (showDisputeTransactionScreen) {
        // Null data or a missing option both fall back to DISPUTE_UNKNOWN, so a form is always
        // requested.
        val disputeFormOption =
            uiState.data?.disputeFormOption
                ?: DisputeFormOption.DISPUTE_UNKNOWN
        // Called on every recomposition while the dispute screen is shown.
        val formState = viewModel.getDisputeFormViewData(disputeFormOption)
        // Closing the form only emits ShowScreenToggled(false); the form disappears once
        // showDisputeTransactionScreen turns false. onDownload passes the value the form gives it
        // to an external browser intent, together with a localized string.
        LanguageSelectionScreen(
            onBack = {
                onEvent(ScreenAction.ShowScreenToggled(false))
            },
            formContent = formState,
            onDownload = {
                context.startActivity(
                    ExternalViewerIntents.getIntentForExternalBrowserViewer(
                        LocalizedStrings.getValueForKey(
                            context,
                            ObfuscatedStrings.getString("qNNal"),
                        ).toString(),
                        it,
                    ),
                )
            },
        )
    }
}

/**
 * Picks the message shown when there is an error or nothing to list. LAST_30_DAYS, LAST_6_MONTHS
 * and LAST_12_MONTHS share one key; every other option, ALL and null included, falls to else. For
 * example, LAST_6_MONTHS gives the first key's text and ALL gives the second.
 */
private fun dateRangeTitle(
    context: Context,
    selectedDateRangeOption: DateRangeOption?,
): String =
    when (selectedDateRangeOption) {
        DateRangeOption.LAST_30_DAYS,
        DateRangeOption.LAST_6_MONTHS,
        DateRangeOption.LAST_12_MONTHS,
        -> {
            LocalizedStrings
                .getValueForKey(
                    context,
                    ObfuscatedStrings.getString("qNNqu"),
                ).toString()
        }
        else -> {
            LocalizedStrings
                .getValueForKey(
                    context,
                    ObfuscatedStrings.getString("qNNqT"),
                ).toString()
        }
    }

/**
 * Draws the date range controls, the search bar, the list or summary, and the export, date range
 * and screenshot overlays, keeping their visibility in local remembered state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TransactionsBody(
    modifier: Modifier = Modifier,
    uiState: UiState<TransactionListState>,
    onEvent: (ScreenAction) -> Unit,
    showContentWhileLoading: Boolean = false,
    showHelpAction: Boolean,
    supportContact: IssuerDisclosure?,
) {
    val context = LocalContext.current
    // One list state is shared by the paging effect and the LazyColumn, so scrolling the list is
    // what drives paging.
    val listState = rememberLazyListState()
    var showExportSheet by remember { mutableStateOf(false) }
    // These defaults last only until the effect keyed on selectedDateRangeOption copies in the
    // value from uiState.
    var selectedDateRange by remember { mutableStateOf(DateRangeOption.ALL) }
    var selectedSummaryDateRange by remember { mutableStateOf(DateRangeOption.LAST_30_DAYS) }
    var showDateRangeBottomSheet by remember { mutableStateOf(false) }
    // One sheet state is shared by ExportSheet and DateRangeSheet.
    val dateRangeSheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
    // Set by the share callback and cleared in onScreenshotTaken, so each request runs exactly one
    // capture.
    var isScreenshot by remember { mutableStateOf(false) }
    val transactions = uiState.data?.transactions
    val groupedByMonth = uiState.data?.groupedTransactions ?: emptyMap()
    val isSearching = uiState.data?.isSearching == true
    val summaryMode = uiState.data?.isSummaryMode == true
    // The paging collector is keyed only on listState and lives across recompositions, so it reads
    // these updated holders rather than the values captured when it first started.
    val currentTransactions by rememberUpdatedState(transactions)
    val currentIsLoading by rememberUpdatedState(uiState.isLoading)

    // Handle system back press: leave summary mode or pop the back stack
    BackHandler(enabled = true) {
        // Mirrors the header arrow: Dismiss in summary mode, otherwise pop the fragment back
        // stack.
        if (summaryMode) {
            onEvent(ScreenAction.Dismiss)
        } else {
            ActivityUtils.getActivity(context)?.supportFragmentManager?.popBackStack()
        }
    }

    // snapshotFlow emits only when the last visible index changes, so a burst of layout passes at
    // the same index sends at most one request.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                // Ask for the next page once the end of the loaded list is reached
                val loaded = currentTransactions
                // Example: with 20 loaded transactions, lastIndex is 19, so any visible index of
                // 19 or more qualifies while no load runs. An empty list has lastIndex -1, so any
                // visible item qualifies. A null list never triggers.
                if (lastVisibleIndex != null &&
                    loaded != null &&
                    lastVisibleIndex >= loaded.lastIndex &&
                    !currentIsLoading
                ) {
                    // The request carries the transactions range, not the summary range.
                    onEvent(ScreenAction.TransactionRangeUpdated(selectedDateRange))
                }
            }
    }

    // Keyed on the selected option, so it runs when the option changes and copies it into the
    // summary or transactions variable depending on the current mode.
    LaunchedEffect(uiState.data?.selectedDateRangeOption) {
        uiState.data?.let { data ->
            if (data.isSummaryMode) {
                selectedSummaryDateRange = data.selectedDateRangeOption
            } else {
                selectedDateRange = data.selectedDateRangeOption
            }
        }
    }

    // Rebuilt on every recomposition. Its lambdas only flip the local sheet flags and ranges,
    // except onViewAllSpending, which starts an activity from an intent built from a looked-up
    // action string and the parsed url.
    val dateRangeCallbacks =
        DateRangeCallbacks(
            onExportClick = { showExportSheet = true },
            onDateRangeClick = {
                showExportSheet = false
                showDateRangeBottomSheet = false
            },
            onTransactionsRangeSelected = { selectedDateRange = it },
            onViewAllSpending = { url ->
                context.startActivity(Intent(ObfuscatedStrings.getString("qNNaF"), Uri.parse(url)))
            },
            onChangeSummaryRangeClick = { showDateRangeBottomSheet = true },
            onSummaryRangeSelected = { selectedSummaryDateRange = it },
            onShareScreenshot = { isScreenshot = true },
        )
    // Shown in every mode and state, before any loading or empty check.
    DateRangeSection(modifier, uiState, dateRangeCallbacks)

    // The search bar is hidden in summary mode and while a load runs.
    if (!summaryMode && !uiState.isLoading) {
        SearchBar(onEvent, modifier)
        Spacer(modifier = modifier.height(dimensionResource(id = R.dimen.margin_nano)))
    }

    // With showContentWhileLoading the list stays on screen during loads, and its trailing item
    // shows a small spinner instead.
    if (uiState.isLoading && !showContentWhileLoading) {
        SpinnerComponents.FullScreenSpinner()
    } else {
        // The first match wins: a grouped list if there are groups, then the no-results text while
        // searching, then the date range message, and summary content only when summaryMode is
        // true.
        when {
            !summaryMode && groupedByMonth.isNotEmpty() && uiState.data?.isSummaryMode == false -> {
                LazyColumn(state = listState) {
                    // Each map entry adds one caption item followed by one item per transaction,
                    // in the map's iteration order. LazyColumn indices therefore count captions
                    // and the trailing item as well as transactions.
                    groupedByMonth.forEach { (caption, monthTransactions) ->
                        item { Caption(modifier, caption) }

                        // TransactionItemContent returns a lambda that is invoked with this item
                        // scope and the row index.
                        items(monthTransactions.size) { index ->
                            TransactionItemContent(
                                monthTransactions,
                                modifier,
                                onEvent,
                            ).invoke(this, index)
                        }
                    }

                    // Trailing spinner row while content stays visible during loading
                    item {
                        // The trailing item is always added but stays empty unless content is kept
                        // visible during loading.
                        if (showContentWhileLoading) {
                            Row(
                                modifier =
                                    modifier
                                        .fillMaxWidth()
                                        .padding(dimensionResource(id = R.dimen.dimen_8)),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top,
                            ) {
                                SpinnerComponents.CenteredSpinner()
                            }
                        }
                    }
                }
            }
            isSearching && !summaryMode -> {
                Text(
                    text =
                        LocalizedStrings
                            .getValueForKey(
                                LocalContext.current,
                                ObfuscatedStrings.getString("qNNaT"),
                            ).toString(),
                    modifier =
                        modifier
                            .padding(top = dimensionResource(id = R.dimen.margin_xxs))
                            .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = transactionItemDescriptionSmallStyle(),
                )
            }
            // When not in summary mode, there are no groups and there is no search, the same date
            // range message as the scaffold's error branch is shown.
            !summaryMode -> {
                val errorMessage =
                    dateRangeTitle(LocalContext.current, uiState.data?.selectedDateRangeOption)
                centeredText(modifier, errorMessage)
            }
            else -> {
                SummaryScreen(modifier, uiState)
            }
        }
    }

    if (isScreenshot) {
        val view = LocalView.current
        ScreenshotCapture.Capture(
            view = view,
            supportContact = supportContact,
            onScreenshotTaken = {
                onEvent(ScreenAction.BitmapLoaded(it))
                isScreenshot = false
            },
            content = {
                val currentContext = LocalContext.current
                // Create a light theme configuration for screenshot
                val configuration = LocalConfiguration.current
                val lightConfig =
                    remember(configuration) {
                        // Kotlin's infix and and or share one precedence and group left to right,
                        // so this is (uiMode and not NIGHT_MASK) or NIGHT_NO. Example: a
                        // night-mode uiMode with NIGHT_YES (0x20) set has its 0x30 bits cleared,
                        // then 0x10 set, while the other type bits are kept.
                        Configuration(configuration).apply {
                            uiMode = uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or
                                Configuration.UI_MODE_NIGHT_NO
                        }
                    }
                val lightContext =
                    remember(currentContext, lightConfig) {
                        // A context built from the light configuration makes resource lookups
                        // inside the captured content resolve as in light mode; remember keys
                        // rebuild it only when the context or configuration changes.
                        currentContext.createConfigurationContext(lightConfig)
                    }

                CompositionLocalProvider(LocalContext provides lightContext) {
                    // The capture uses a plain Column list, not the LazyColumn, so every group is
                    // composed into the image, not just the rows that are on screen.
                    if (summaryMode) {
                        SummaryContent(
                            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_xxxxs)),
                            state = uiState,
                        )
                    } else {
                        TransactionsGroupedList(groups = groupedByMonth)
                    }
                }
            },
        )
    }

    // hasDateRange follows summary mode, and canShowScreen reuses showHelpAction; export is
    // allowed only when data says so, and null data means false.
    if (showExportSheet) {
        ExportSheet(
            state = dateRangeSheetState,
            hasDateRange = summaryMode,
            canShowScreen = showHelpAction,
            canExport = uiState.data?.enableExport ?: false,
            onAction = onEvent,
            callbacks = dateRangeCallbacks,
        )
    }

    // Both the summary and the transactions selections are passed, and the sheet chooses between
    // them with isSummary.
    if (showDateRangeBottomSheet) {
        DateRangeSheet(
            state = dateRangeSheetState,
            isSummary = summaryMode,
            summaryOption = selectedSummaryDateRange,
            transactionsOption = selectedDateRange,
            onAction = onEvent,
            callbacks = dateRangeCallbacks,
        )
    }
}

/**
 * Preview with three sample transactions of different types and no loading or error, so the
 * scaffold goes straight to TransactionsBody.
 */
@McwPreview
@Composable
fun TransactionsScaffoldPreview() {
    val sampleTransactions =
        listOf(
            WalletTransaction(
                transactionId = ObfuscatedStrings.getString("qNNag"),
                transactionType = TransactionType.PURCHASE,
                description = ObfuscatedStrings.getString("qNNam"),
                transactionDate = ObfuscatedStrings.getString("qNNaL"),
                transactionMonthYear = ObfuscatedStrings.getString("qNNaC"),
                status = StatusViewData.getMockCompleteStatusViewData(),
                amount = ObfuscatedStrings.getString("qNNay"),
                isDebitType = true,
            ),
            WalletTransaction(
                transactionId = ObfuscatedStrings.getString("qNNaH"),
                transactionType = TransactionType.FEE,
                description = ObfuscatedStrings.getString("qNNaP"),
                transactionDate = ObfuscatedStrings.getString("qNNa9"),
                transactionMonthYear = ObfuscatedStrings.getString("qNNan"),
                status = StatusViewData.getMockCompleteStatusViewData(),
                amount = ObfuscatedStrings.getString("qNNap"),
                isDebitType = true,
            ),
            WalletTransaction(
                transactionId = ObfuscatedStrings.getString("qNNaU"),
                transactionType = TransactionType.CREDIT_ADJUSTMENT,
                description = ObfuscatedStrings.getString("qNNaS"),
                transactionDate = ObfuscatedStrings.getString("qNNaG"),
                transactionMonthYear = ObfuscatedStrings.getString("qNNad"),
                status = StatusViewData.getMockCompleteStatusViewData(),
                amount = ObfuscatedStrings.getString("qNNar"),
                isDebitType = false,
            ),
        )

    // linkedMapOf keeps insertion order, so months appear in the order they first occur in the
    // samples; getOrPut creates each month's list on first sight.
    val grouped = linkedMapOf<String, MutableList<WalletTransaction>>()
    sampleTransactions.forEach { tx -> grouped.getOrPut(tx.transactionMonthYear) { mutableListOf() }.add(tx) }

    val uiState =
        UiState(
            data =
                TransactionListState(
                    cardGuid = ObfuscatedStrings.getString("qNNaB"),
                    transactions = sampleTransactions,
                    groupedTransactions = grouped,
                    selectedDateRangeOption = DateRangeOption.LAST_30_DAYS,
                ),
        )

    TransactionsScaffold(
        uiState = uiState,
        onEvent = {},
        supportContact = null,
    )
}

@McwPreview
@Composable
private fun GroupedListPreview() {
    val txns =
        listOf(
            WalletTransaction(
                transactionId = ObfuscatedStrings.getString("qNNq2"),
                transactionType = TransactionType.PURCHASE,
                description = ObfuscatedStrings.getString("qNNqt"),
                transactionDate = ObfuscatedStrings.getString("qNNqr"),
                transactionMonthYear = ObfuscatedStrings.getString("qNNqB"),
                status = StatusViewData.getMockCompleteStatusViewData(),
                amount = ObfuscatedStrings.getString("qNNqz"),
                isDebitType = true,
            ),
        )
    // groupBy also keeps keys in order of first occurrence.
    val grouped = txns.groupBy { it.transactionMonthYear }
    TransactionsGroupedList(groups = grouped)
}

/**
 * Non-lazy list that composes every group and row at once, with a heading, one caption per month
 * and a divider after each row, including the last row of a group. It is used by the screenshot
 * capture and its preview.
 */
@Composable
private fun TransactionsGroupedList(
    modifier: Modifier = Modifier,
    groups: Map<String, List<WalletTransaction>>,
) {
    Column(
        modifier =
            modifier.padding(
                horizontal = dimensionResource(id = R.dimen.margin_nano),
                vertical = dimensionResource(id = R.dimen.margin_xxxs),
            ),
    ) {
        Text(
            text =
                LocalizedStrings
                    .getValueForKey(LocalContext.current, ObfuscatedStrings.getString("qNNq9"))
                    .toString(),
            style = TypographyTokens.cardDetailsSectionsHeadingTextStyle(),
        )
        groups.forEach { (caption, items) ->
            Caption(text = caption)
            items.forEach { t ->
                TransactionRow(transaction = t)
                HorizontalDivider(
                    thickness = dimensionResource(id = R.dimen.dimen_1),
                    color = colorResource(id = R.color.dividerColor),
                )
            }
        }
    }
}

/**
 * A search field whose text lives only in local remembered state; every edit stores the full text
 * and emits SearchQueryChanged with it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchBar(
    onEvent: (ScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts from a looked-up string rather than a literal.
    var query by remember { mutableStateOf(ObfuscatedStrings.getString("qNNqZ")) }
    TextField(
        value = query,
        onValueChange = {
            query = it
            onEvent(ScreenAction.SearchQueryChanged(it))
        },
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.margin_xxs))
                .background(
                    colorResource(id = R.color.transactionSearchBG),
                    RoundedCornerShape(16.dp),
                ),
        textStyle = searchPlaceholderStyle(),
        placeholder = { Text(text = "") },
        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
        trailingIcon = {
            if (query.isNotEmpty()) {
                // Shown only while the query is not empty; the button sets the query to a
                // looked-up value and emits that same value, so the listener and the field stay in
                // step.
                IconButton(onClick = {
                    query = ObfuscatedStrings.getString("qNNqJ")
                    onEvent(ScreenAction.SearchQueryChanged(query))
                }) {
                    Text("")
                }
            }
        },
        singleLine = true,
        shape = RoundedCornerShape(16.dp),
        colors =
            TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
            ),
    )
}

/**
 * JvmField exposes these as plain static fields for Java callers, with no getter.
 */
@JvmField
val BACK = ObfuscatedStrings.getString("qNNi")

@JvmField
val HELP = ObfuscatedStrings.getString("qNN0")
