/*
 * Shows a modal bottom sheet for choosing a date range, with a localized title and a PeriodSheet
 * inside it. The isSummary flag decides which option is shown as selected, which callback receives
 * the choice and the value of hideAll. Dismissing the sheet goes to callbacks.onDismissSheet,
 * while range actions go straight to onAction.
 */
package app.ui.transactions

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.session.ui.ModalSheet
import app.text.ObfuscatedStrings
import app.ui.action.ScreenAction
import app.ui.search.DateRangeCallbacks
import app.ui.theme.AppTheme

@Composable
fun DateRangeSheet(
    modifier: Modifier = Modifier,
    state: SheetState,
    isSummary: Boolean,
    summaryOption: DateRangeOption,
    transactionsOption: DateRangeOption,
    onAction: (ScreenAction) -> Unit,
    callbacks: DateRangeCallbacks
) {
    val transactionsFilterTitle =
        LocalizedStrings.getValueForKey(
            LocalContext.current,
            ObfuscatedStrings.getString("qNN6U")
        )
    ModalSheet(
        title = transactionsFilterTitle.toString(),
        titleStyle = app.ui.theme.typography.SheetTypography.bottomSheetHeadingTextStyle(),
        onDismiss = {callbacks.onDismissSheet()},
        content = {
            PeriodSheet(
                modifier = modifier,
                selected = if (isSummary) summaryOption else transactionsOption,
                onSelected = {
                    if (isSummary) {
                        // The chosen option goes to the summary or the transactions callback,
                        // following the same isSummary test that picked the selected value.
                        callbacks.onDateRangeSelectedSummary(it)
                    } else {
                        callbacks.onDateRangeSelectedTransactions(it)
                    }
                },
                onSelectTransactionRange = onAction,
                hideAll = isSummary,
                callbacks = callbacks
            )
        },
        sheetState = state
    )
}

@McwPreview
@Composable
private fun SheetPreview() {
    AppTheme {
        // Previews the content without the modal wrapper, with ALL_TIME selected and hideAll on.
        PeriodSheet(
            modifier = Modifier,
            selected = DateRangeOption.ALL_TIME,
            hideAll = true,
            callbacks = DateRangeCallbacks.preview,
            onSelected = {},
            onSelectTransactionRange = {},
        )
    }
}
