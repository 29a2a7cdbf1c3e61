/*
 * Renders a statement summary: a rounded, bordered header showing a date range that ends today,
 * then a list of labelled amount rows. SummaryScreen puts SummaryContent inside a vertically
 * scrolling column. SummaryContent draws DateRangeHeader and then one SummaryRow for each figure
 * of a StatementSummary taken from the UI state. Each label is looked up in LocalizedStrings by a
 * key that is resolved at runtime. Each amount is passed through as a string, and the two previews
 * render a filled summary and an empty state.
 */
package app.ui.transactions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.core.text.LocalizedStrings
import app.legal.util.DateRanges
import app.legal.util.DateUnit
import app.resources4.R
import app.session.ui.UiState
import app.statement.StatementSummary
import app.text.ObfuscatedStrings
import app.ui.states.TransactionListState

@Composable
fun SummaryContent(
    modifier: Modifier = Modifier,
    state: UiState<TransactionListState>
) {
    val context = LocalContext.current

    // When the state has no data, or its data carries no summary, a default StatementSummary is
    // used so the rows still render; what those defaults show is decided by that class.
    val summary = state.data?.transactionSummaryData ?: StatementSummary()

    DateRangeHeader(modifier, state)

    Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_12)))

    // The rows follow a fixed order. The opening balance, ending balance and year-to-date rows
    // pass W500, and every other row falls back to SummaryRow's default of W400.
    SummaryRow(
        label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNEk")).toString(),
        value = summary.openingBalance,
        fontWeight = FontWeight.W500
    )
    SummaryRow(
        label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNEX")).toString(),
        value = summary.deposits
    )
    SummaryRow(
        label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNEJ")).toString(),
        value = summary.cashDisbursements
    )
    SummaryRow(
        label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNET")).toString(),
        value = summary.purchases
    )
    SummaryRow(
        label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNEu")).toString(),
        value = summary.adjustment
    )
    SummaryRow(
        label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNEM")).toString(),
        value = summary.totalFees
    )
    SummaryRow(
        label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNE7")).toString(),
        value = summary.endingBalance,
        fontWeight = FontWeight.W500
    )
    // This lookup alone passes an extra argument, summary.yearToDate, so the localized label can
    // include it. The value column shows totalFeesYearToDate, not yearToDate.
    SummaryRow(
        label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNEK"), summary.yearToDate).toString(),
        value = summary.totalFeesYearToDate,
        fontWeight = FontWeight.W500
    )
}


@Composable
private fun DateRangeHeader(
    modifier: Modifier = Modifier,
    state: UiState<TransactionListState>
) {
    // Option value 1, or no option yet, covers the last 30 days; any other value counts months.
    val option = state.data?.selectedDateRangeOption?.value
    // Worked cases: a null option or an option of 1 gives formatDateBefore(30, DAYS), and an
    // option of 3 gives formatDateBefore(3, MONTHS). The raw option is passed in the month branch,
    // while only the comparison uses toInt().
    val range = if (option == null || option.toInt() == 1) {
        DateRanges.formatDateBefore(30, DateUnit.DAYS)
    } else {
        DateRanges.formatDateBefore(option, DateUnit.MONTHS)
    }
    // The context is read here for the two label lookups inside the column below.
    val context = LocalContext.current
    // The border and the background use the same corner radius of dimen_12, so the fill follows
    // the rounded outline. The padding comes last in the chain, so it insets the text inside both
    // of them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = dimensionResource(id = R.dimen.dimen_1),
                color = colorResource(id = R.color.lightGrayColor),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12))
            )
            .background(
                color = colorResource(id = R.color.transaction_account_summary_background),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12))
            )
            .padding(
                vertical = dimensionResource(id = R.dimen.dimen_18),
                horizontal = dimensionResource(id = R.dimen.dimen_16)
            )
    ) {
        // SpaceBetween together with the weights 0.6 and 0.4 splits the full width between the
        // title block on the left and the text on the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(0.6f)
            ) {
                Text(
                    text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNEB")).toString(),
                    fontSize = dimensionResource(id = R.dimen.textSize_24).value.sp,
                    style = paragraphLargeStyle()
                )

                Spacer(Modifier.height(dimensionResource(id = R.dimen.dimen_10)))

                // The displayed line joins three parts: the range start string from above, a
                // separator string and today's date, in that order.
                val since = DateRanges.formatToday()
                Text(
                    text = range + ObfuscatedStrings.getString("qNNEz") + since,
                    style = transactionItemDescriptionSmallStyle()
                )
            }

            // Calling wrapContentWidth(End) after weight lets the text keep its own width and sit
            // at the right edge of its 40% slot, instead of stretching across the whole slot.
            Text(
                text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNEO")).toString(),
                modifier = Modifier.weight(0.4f)
                    .wrapContentWidth(align = Alignment.End),
                style = paragraphLargeStyle()
            )
        }
    }
}

@Composable
fun SummaryScreen(
    modifier: Modifier = Modifier,
    state: UiState<TransactionListState>
) {
    // Scrolling happens only in this column, since SummaryContent does not scroll by itself. The
    // horizontal padding is zero and the vertical padding is dimen_24.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = 0.dp,
                vertical = dimensionResource(id = R.dimen.dimen_24)
            )
    ) {
        SummaryContent(modifier, state)
    }
}

/**
 * Lays out one row: the label on the left at weight 0.6 and the value on the right at weight 0.4,
 * both drawn with the same fontWeight. A divider is drawn under every row. The modifier parameter
 * is applied to the Row and is also the base for both Text modifiers.
 */
@Composable
private fun SummaryRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    fontWeight: FontWeight = FontWeight.W400
) {
    Column {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    vertical = dimensionResource(id = R.dimen.dimen_12),
                    horizontal = dimensionResource(id = R.dimen.dimen_16)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = label,
                modifier = modifier.weight(0.6f),
                fontWeight = fontWeight,
                style = paragraphBodyStyle()
            )

            Text(
                text = value,
                modifier = modifier.weight(0.4f)
                    .wrapContentWidth(align = Alignment.End),
                fontWeight = fontWeight,
                style = paragraphBodyStyle()
            )
        }
        HorizontalDivider(
            thickness = dimensionResource(id = R.dimen.dimen_1),
            color = colorResource(id = R.color.dividerColor)
        )
    }
}

@Composable
@Preview
fun SummaryPreview() {
    // Fills every StatementSummary field with a fixed sample string, so each summary row has a
    // value in the preview.
    val summary = StatementSummary(
        endingBalance = ObfuscatedStrings.getString("qNNoo"),
        totalFees = ObfuscatedStrings.getString("qNNog"),
        deposits = ObfuscatedStrings.getString("qNNom"),
        openingBalance = ObfuscatedStrings.getString("qNNoQ"),
        totalFeesYearToDate = ObfuscatedStrings.getString("qNNof"),
        purchases = ObfuscatedStrings.getString("qNNoY"),
        adjustment = ObfuscatedStrings.getString("qNNoL"),
        cashDisbursements = ObfuscatedStrings.getString("qNNoC")
    )

    MaterialTheme {
        // Only the summary is given. Every other TransactionListState field keeps its default,
        // including the date range option that DateRangeHeader reads.
        val state = UiState(
            data = TransactionListState(
                transactionSummaryData = summary
            )
        )
        SummaryScreen(state = state)
    }
}

@Preview
@Composable
fun ThemedPreview() {
    MaterialTheme {
        // Draws the empty-state content from EmptyStatePreview under the same MaterialTheme
        // wrapper as SummaryPreview.
        EmptyStatePreview.emptyStateContent()
    }
}
