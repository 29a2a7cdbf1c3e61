package app.ui.search

import app.ui.transactions.DateRangeOption

/**
 * What the transaction screens' date-range and export sheets do when the user acts on them. The
 * transactions screen passes the first group of callbacks and the filter sheet the second; every
 * callback left out does nothing.
 */
class DateRangeCallbacks(
    onExportClick: () -> Unit = {},
    onDateRangeClick: () -> Unit = {},
    onTransactionsRangeSelected: (DateRangeOption) -> Unit = {},
    val onViewAllSpending: (url: String) -> Unit = {},
    onChangeSummaryRangeClick: () -> Unit = {},
    onSummaryRangeSelected: (DateRangeOption) -> Unit = {},
    onShareScreenshot: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    onSheetHidden: () -> Unit = {},
    onDraftChanged: (DateRangeOption) -> Unit = {},
    val onQueryChanged: (String) -> Unit = {},
    onApply: () -> Unit = {},
    onClearQuery: (DateRangeOption) -> Unit = {},
    onClose: () -> Unit = {},
) {
    /** Opens the sheet of export options. */
    val onShowOptionsSheet: () -> Unit = onExportClick

    /** Opens the sheet that picks the summary's period. */
    val onShowDateRangeSheet: () -> Unit = onChangeSummaryRangeClick

    /** Closes the open sheet. */
    val onDismissSheet: () -> Unit = {
        onDateRangeClick()
        onDismissRequest()
        onSheetHidden()
        onClose()
    }

    /** Exports what the screen shows. */
    val onExport: () -> Unit = {
        onShareScreenshot()
        onApply()
    }

    /** A period was picked for the summary. */
    val onDateRangeSelectedSummary: (DateRangeOption) -> Unit = {
        onSummaryRangeSelected(it)
        onClearQuery(it)
    }

    /** A period was picked for the transaction list. */
    val onDateRangeSelectedTransactions: (DateRangeOption) -> Unit = {
        onTransactionsRangeSelected(it)
        onDraftChanged(it)
    }

    companion object {
        /** Callbacks that do nothing, for previews. */
        @JvmField
        val preview = DateRangeCallbacks()

        @JvmField
        val Preview = preview
    }
}
