/*
 * Renders the body of a bottom sheet. It is a full-width, top-aligned column painted with the
 * sheet background colour, and it holds a single ExportSheet that receives the caller's action
 * handler, callbacks and three visibility flags.
 */
package app.ui.transactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.resources4.R
import app.ui.states.TransactionListState
import app.ui.search.DateRangeCallbacks
import app.ui.action.ScreenAction

@Composable
fun DateRangeBody(
    modifier: Modifier = Modifier,
    onAction: (ScreenAction) -> Unit,
    callbacks: DateRangeCallbacks,
    showSummary: Boolean = true,
    showDateRange: Boolean = false,
    showExport: Boolean = false
) {
    Column(
        modifier = modifier
            .background(colorResource(R.color.bottomModalSheetBackgroundColor))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The flags are passed on under new names: showSummary becomes showScreenEnabled,
        // showDateRange becomes isAllRange and showExport becomes exportEnabled. With the defaults
        // these are true, false and false.
        ExportSheet(
            onAction = onAction,
            callbacks = callbacks,
            showScreenEnabled = showSummary,
            isAllRange = showDateRange,
            exportEnabled = showExport
        )
    }
}

@Composable
private fun DateRangeBodyPreview() {
    val uiState = TransactionListState(selectedDateRangeOption = DateRangeOption.LAST_30_DAYS)

    // Only the required arguments are given, so the defaults apply: the summary is on, and the
    // date range and export are off.
    DateRangeBody(
        onAction = {},
        callbacks = DateRangeCallbacks.preview
    )
}
