/*
 * Builds the card settings screen as one vertical column: a balance card, payment buttons, a
 * divider, card details, another divider, then a menu item labelled with the card's last four
 * digits. Every child that reacts to input gets the same onEvent callback, so actions go up to the
 * caller rather than being handled here.
 */
package ui.carddetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.resources.BalanceCard
import app.resources4.R
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import cards.ui.activation.CardDetailsState
import cards.ui.activation.WalletStatus

@Composable
fun CardSettings(
    modifier: Modifier = Modifier,
    state: CardDetailsState,
    onEvent: (CardEvent) -> Unit,
    walletStatus: WalletStatus,
    enabled: Boolean,
) {
    Column(modifier = modifier
        .fillMaxSize()
        .background(colorResource(id = R.ColorRes.layer1BackgroundColor))
        .padding(dimensionResource(id = R.DimenRes.margin_xxs)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.DimenRes.dimen_24)),
        horizontalAlignment = Alignment.Start) {

        // The balance details show only when state.isViewBalanceEnabled is true, and a refresh
        // sends CardAction.Clicked through onEvent.
        BalanceCard(
            showDetails = state.isViewBalanceEnabled,
            onRefresh = {
                onEvent(CardAction.Clicked)
            },
        )

        // The arguments are positional, so their order has to match PaymentButtons' parameters;
        // enabled is passed only to this child.
        PaymentButtons(Modifier, state, walletStatus, onEvent, enabled)

        HorizontalDivider(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.DimenRes.dimen_4)),
            thickness = dimensionResource(id = R.DimenRes.dimen_1),
            color = colorResource(R.ColorRes.dividerColor)
        )

        CardDetails(state = state, onEvent = onEvent)

        HorizontalDivider(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.DimenRes.dimen_4)),
            thickness = dimensionResource(id = R.DimenRes.dimen_1),
            color = colorResource(R.ColorRes.dividerColor)
        )

        // The label is null whenever state.cardViewData is null.
        CardMenuItem(
            label = state.cardViewData?.cardLastFour,
            onClick = {},
        )

    }
}

@McwPreview
@Composable
private fun CardSettingsPreview() {
    AppTheme {
        // The preview renders with a default CardDetailsState and WalletStatus and a no-op event
        // handler, inside AppTheme.
        CardSettings(
            state = CardDetailsState(),
            onEvent = {},
            walletStatus = WalletStatus(),
            enabled = true,
        )
    }
}
