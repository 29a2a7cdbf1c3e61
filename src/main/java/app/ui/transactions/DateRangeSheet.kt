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

/**
 * Shows PeriodSheet inside a ModalSheet. isSummary decides both which stored option appears
 * selected and which callback receives the new choice, so the summary and transactions ranges stay
 * separate.
 */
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
    // The title is looked up by key through LocalizedStrings using the current context.
    val transactionsFilterTitle =
        LocalizedStrings.getValueForKey(
            LocalContext.current,
            ObfuscatedStrings.getString("qNN6U")
        )
    ModalSheet(
        title = transactionsFilterTitle.toString(),
        titleStyle = bottomSheetTitleStyle(),
        onDismiss = {callbacks.onDismissSheet()},
        sheetContent = {
            PeriodSheet(
                modifier = modifier,
                selectedOption = if (isSummary) summaryOption else transactionsOption,
                onDateRangeSelected = {
                    if (isSummary) {
                        callbacks.onDateRangeSelectedSummary(it)
                    } else {
                        callbacks.onDateRangeSelectedTransactions(it)
                    }
                },
                onAction = onAction,
                isSummary = isSummary,
                callbacks = callbacks
            )
        },
        sheetState = state
    )
}

/**
 * Renders PeriodSheet on its own, without ModalSheet, so no SheetState is needed.
 */
@McwPreview
@Composable
private fun SheetPreview() {
    AppTheme {
        PeriodSheet(
            modifier = Modifier,
            selectedOption = DateRangeOption.ALL_TIME,
            isSummary = true,
            callbacks = DateRangeCallbacks.preview,
            onDateRangeSelected = {},
            onAction = {},
        )
    }
}
