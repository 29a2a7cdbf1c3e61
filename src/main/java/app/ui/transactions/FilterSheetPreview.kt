/*
 * Renders the date range sheet in its non-summary mode with both the summary and transactions
 * options set to ALL, over a freshly remembered modal bottom sheet state. Every action and each
 * DateRangeCallbacks entry is bound to a private empty function, so interacting with the sheet
 * changes no state.
 */
package app.ui.transactions

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.ui.search.DateRangeCallbacks
import app.ui.action.ScreenAction

internal object FilterSheetPreview {
    @Composable
    fun filterSheetContent() {
        DateRangeSheet(
            state = rememberModalBottomSheetState(),
            isSummary = false,
            summaryOption = DateRangeOption.ALL,
            transactionsOption = DateRangeOption.ALL,
            onAction = { ignoreSheetEvent(it) },
            callbacks = DateRangeCallbacks(
                onDismissRequest = ::onSheetDismissRequest,
                onSheetHidden = ::onSheetHidden,
                onDraftChanged = ::onSheetFilterChanged,
                onQueryChanged = ::onSheetQueryChanged,
                onApply = ::onSheetAction,
                onClearQuery = ::onSheetTypeChanged,
                onClose = ::onSheetClose
            )
        )
    }

    private fun ignoreSheetEvent(event: ScreenAction) {
    }

    private fun onSheetDismissRequest() {
    }

    private fun onSheetHidden() {
    }

    private fun onSheetFilterChanged(option: DateRangeOption) {
    }

    private fun onSheetQueryChanged(value: String) {
    }

    private fun onSheetAction() {
    }

    private fun onSheetTypeChanged(option: DateRangeOption) {
    }

    private fun onSheetClose() {
    }
}
