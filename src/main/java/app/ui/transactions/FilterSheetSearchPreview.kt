/*
 * Renders the export sheet with no date range, with showing the screen and exporting both enabled,
 * over a freshly remembered modal bottom sheet state. Its actions and all seven DateRangeCallbacks
 * entries go to private empty functions, so no interaction has any effect.
 */
package app.ui.transactions

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.ui.search.DateRangeCallbacks
import app.ui.action.ScreenAction

internal object FilterSheetSearchPreview {
    @Composable
    fun filterSheetSearchContent() {
        ExportSheet(
            state = rememberModalBottomSheetState(),
            hasDateRange = false,
            canShowScreen = true,
            canExport = true,
            onAction = { ignoreSearchSheetEvent(it) },
            callbacks = DateRangeCallbacks(
                onDismissRequest = ::onSearchSheetDismissRequest,
                onSheetHidden = ::onSearchSheetHidden,
                onDraftChanged = ::onSearchSheetFilterChanged,
                onQueryChanged = ::onSearchSheetQueryChanged,
                onApply = ::onSearchSheetAction,
                onClearQuery = ::onSearchSheetTypeChanged,
                onClose = ::onSearchSheetClose
            )
        )
    }

    private fun ignoreSearchSheetEvent(event: ScreenAction) {
    }

    private fun onSearchSheetDismissRequest() {
    }

    private fun onSearchSheetHidden() {
    }

    private fun onSearchSheetFilterChanged(option: DateRangeOption) {
    }

    private fun onSearchSheetQueryChanged(value: String) {
    }

    private fun onSearchSheetAction() {
    }

    private fun onSearchSheetTypeChanged(option: DateRangeOption) {
    }

    private fun onSearchSheetClose() {
    }
}
