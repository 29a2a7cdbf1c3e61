/*
 * Renders a wrapping row of pill-shaped filter chips for a wallet card list. WalletFilterRow draws
 * one chip for each FilterState, in list order, and routes each chip's click to onFilterSelected
 * with that state's filter. The chips hold no selection state of their own, so the caller must
 * pass a rebuilt list with updated isActive flags for the highlight to move.
 */
package cards.ui.activation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import app.main.FilterState
import app.wallet.feature.main.model.CardFilterOption as CardFilter
import app.core.preview.McwPreview
import app.resources4.R
import app.text.ObfuscatedStrings

@Composable
fun WalletFilterRow(
    modifier: Modifier = Modifier,
    onFilterSelected: (CardFilter) -> Unit,
    list: List<FilterState>,
) {
    // FlowRow moves chips onto new lines when they run past the width, and equal horizontal and
    // vertical spacing keeps the gaps even.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_6)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_6)),
    ) {
        // An empty list draws an empty row, and duplicate states draw duplicate chips.
        list.forEach { state ->
            WalletFilterChip(
                state = state,
                onClick = { onFilterSelected(state.filter) },
            )
        }
    }
}

@Composable
fun WalletFilterChip(
    modifier: Modifier = Modifier,
    state: FilterState,
    onClick: () -> Unit,
) {
    // isActive chooses both the text style and the background, so the two always switch together.
    val textStyle = if (state.isActive) heavyWhiteStyle() else walletFilterUnselectedStyle()
    val containerColor = if (state.isActive) {
        colorResource(R.color.walletFilterSelectedBackgroundColor)
    } else {
        colorResource(R.color.walletFilterUnselectedBackgroundColor)
    }

    Text(
        text = state.label,
        modifier = modifier
            .background(
                color = containerColor,
                shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_50)),
            )
            .clickable { onClick() }
            .padding(
                horizontal = dimensionResource(R.dimen.dimen_18),
                vertical = dimensionResource(R.dimen.dimen_14),
            ),
        textAlign = TextAlign.Center,
        style = textStyle,
    )
}

@McwPreview
@Composable
private fun FilterChipPreview() {
    WalletFilterChip(
        state = FilterState(filter = CardFilter.ALL, label = ObfuscatedStrings.decode("qqUa9"), isActive = true),
        onClick = {},
    )
}

@McwPreview
@Composable
private fun WalletFilterRowPreview() {
    // The first chip is active and the others are not, so both styles appear side by side.
    WalletFilterRow(
        onFilterSelected = {},
        list = listOf(
            FilterState(filter = CardFilter.ALL, label = ObfuscatedStrings.decode("qqUal"), isActive = true),
            FilterState(filter = CardFilter.ACTIVE, label = ObfuscatedStrings.decode("qqUaE"), isActive = false),
            FilterState(filter = CardFilter.ARCHIVED, label = ObfuscatedStrings.decode("qqUao"), isActive = false),
        ),
    )
}
