package app.ui.transactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.resources4.R.DrawableIds
import app.core.text.LocalizedStrings
import app.resources4.R.DimenRes
import app.resources4.R.DrawableRes
import app.session.ui.UiState
import app.ui.action.CardTransactionAction
import app.ui.search.DateRangeCallbacks
import app.ui.states.RecentTransactionsState
import app.ui.states.TransactionListState
import app.ui.theme.typography.AppTypography as CardDetailsTypography
import app.text.ObfuscatedStrings

/**
 * Puts the heading at the start and the card control at the far end of one full-width row through
 * SpaceBetween; state is handed to the child unchanged.
 */
@Composable
fun CardDetailsSection(
    modifier: Modifier = Modifier,
    onSelect: (CardTransactionAction) -> Unit,
    state: RecentTransactionsState,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This context serves only the heading lookup below.
            val context = LocalContext.current
            Text(
                text =
                    LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNNgm"))
                        .toString(),
                style = CardDetailsTypography.cardDetailsSectionsHeadingTextStyle(),
            )
            // The child gets the plain Modifier rather than this section's modifier, so the
            // caller's modifier affects only the outer Column.
            ExpandableCardDetail(Modifier, onSelect, state)
        }
    }
}

/**
 * Both branches send the same CardSelection on tap and show the same label key and arrow icon;
 * they differ only in row versus column arrangement and text alignment.
 */
@Composable
private fun ExpandableCardDetail(
    modifier: Modifier,
    onSelect: (CardTransactionAction) -> Unit,
    state: RecentTransactionsState,
) {
    // Switches to a stacked layout once the label needs more than two lines.
    var expanded by remember { mutableStateOf(false) }
    // Because expanded starts false, the first composition always lays the label out in this row,
    // where weight(1f) gives it whatever width the icon leaves.
    if (!expanded) {
        Row(
            modifier = modifier.clickable {
                // Each tap builds a new CardSelection from the cardBin, cardGuid and cardNetwork
                // of the state passed in.
                onSelect(
                    CardTransactionAction.CardSelection(
                        cardBin = state.cardBin,
                        cardGuid = state.cardGuid,
                        cardNetwork = state.cardNetwork,
                    ),
                )
            },
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.dimen_6)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val context = LocalContext.current
            Text(
                text =
                    LocalizedStrings.getValueForKey(
                        context,
                        ObfuscatedStrings.getString("qNNgB"),
                    )
                        .toString(),
                modifier = Modifier.weight(1f),
                style = buttonTextStyle(),
                onTextLayout = { textLayoutResult ->
                    if (textLayoutResult.lineCount > 2) {
                        // Writing this state from a layout callback causes a recomposition into
                        // the Column branch. Nothing in this function sets it back to false, so a
                        // label that wraps to three lines switches once and stays stacked while
                        // the remembered value lives.
                        expanded = true
                    }
                },
            )
            Image(
                painter = painterResource(DrawableRes.ic_arrow_menu),
                contentDescription =
                    LocalizedStrings.getValueForKey(
                        LocalContext.current,
                        ObfuscatedStrings.getString("qNNgB"),
                    )
                        .toString(),
            )
        }
    } else {
        // This branch has no onTextLayout, so the line count is not checked again once the stacked
        // layout is shown.
        Column(
            modifier = modifier.clickable {
                onSelect(
                    CardTransactionAction.CardSelection(
                        cardBin = state.cardBin,
                        cardGuid = state.cardGuid,
                        cardNetwork = state.cardNetwork,
                    ),
                )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val context = LocalContext.current
            Text(
                text =
                    LocalizedStrings.getValueForKey(
                        context,
                        ObfuscatedStrings.getString("qNNgB"),
                    )
                        .toString(),
                style = buttonTextStyle(),
                textAlign = TextAlign.Center,
            )
            // The icon's description reuses the label key, so screen readers hear the same text as
            // the visible label.
            Image(
                painter = painterResource(DrawableRes.ic_arrow_menu),
                contentDescription =
                    LocalizedStrings.getValueForKey(
                        LocalContext.current,
                        ObfuscatedStrings.getString("qNNgB"),
                    )
                        .toString(),
            )
        }
    }
}

/**
 * Uses a default RecentTransactionsState, so the card fields sent on tap are whatever that
 * constructor supplies.
 */
@Composable
private fun PreviewCardDetailsSection() {
    CardDetailsSection(
        onSelect = {},
        state = RecentTransactionsState(),
    )
}

@Composable
fun DateRangeSection(
    modifier: Modifier = Modifier,
    state: UiState<TransactionListState>,
    callbacks: DateRangeCallbacks,
) {
    val title = state.data?.selectedDateRangeOption?.let {
        periodLabel(it)
    } ?: ObfuscatedStrings.getString("qNNo7")

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets a long title wrap within the remaining width while the icons keep
            // their place at the end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = CardDetailsTypography.cardDetailsSectionsHeadingTextStyle(),
            )
            DateRangeActionIcons(callbacks = callbacks)
        }
    }
}

/**
 * This preview and the next differ only in enableExport; the code in this section reads only
 * selectedDateRangeOption from the state.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewDateRangeSection() {
    DateRangeSection(
        state = UiState(
            data = TransactionListState(enableExport = false),
        ),
        callbacks = DateRangeCallbacks.Preview,
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewDateRangeSectionWithFlag() {
    DateRangeSection(
        state = UiState(
            data = TransactionListState(enableExport = true),
        ),
        callbacks = DateRangeCallbacks.Preview,
    )
}

/**
 * The same modifier goes to each Image, not to the Row, so any caller modifier would be applied
 * twice, once per icon.
 */
@Composable
private fun DateRangeActionIcons(
    modifier: Modifier = Modifier,
    callbacks: DateRangeCallbacks,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.dimen_24)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The calendar icon is fixed at dimen_24 and calls onShowDateRangeSheet on tap.
        Image(
            painter = painterResource(DrawableIds.ic_calendar),
            contentDescription = LocalizedStrings.getValueForKey(
                LocalContext.current,
                ObfuscatedStrings.getString("qNNgn"),
            ).toString(),
            modifier = modifier
                .size(dimensionResource(DimenRes.dimen_24))
                .clickable { callbacks.onShowDateRangeSheet() },
        )
        // The options icon has the same size and calls onShowOptionsSheet on tap.
        Image(
            painter = painterResource(DrawableIds.ic_circle_option),
            contentDescription = LocalizedStrings.getValueForKey(
                LocalContext.current,
                ObfuscatedStrings.getString("qNNgU"),
            ).toString(),
            modifier = modifier
                .size(dimensionResource(DimenRes.dimen_24))
                .clickable { callbacks.onShowOptionsSheet() },
        )
    }
}
