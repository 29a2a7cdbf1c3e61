/*
 * Lays out a card details section that stacks card actions above wallet buttons, giving both the
 * same onEvent callback.
 */
package ui.carddetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import app.card.ui.state.CardEvent
import app.main.feature.cards.ui.details.wallet.WalletButtons
import app.core.preview.McwPreview
import app.resources4.R
import cards.ui.activation.CardDetailsState
import cards.ui.activation.WalletStatus

/**
 * isEnabled reaches only CardActions, where it becomes billingAddressEditable; WalletButtons never
 * receives it.
 */
@Composable
fun PaymentButtons(
    modifier: Modifier = Modifier,
    state: CardDetailsState,
    walletStatus: WalletStatus,
    onEvent: (CardEvent) -> Unit,
    isEnabled: Boolean,
) {
    // The Box gives the full-width column 8-dimension vertical padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.dimen_8)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Children are centred horizontally, with a fixed 24-dimension gap between the card
        // actions and the wallet buttons.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_24)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CardActions(
                onEvent = onEvent,
                state = state,
                billingAddressEditable = isEnabled
            )

            // The Google Pay and Samsung Pay flags are read from state, while walletStatus is
            // passed in as its own argument.
            WalletButtons(
                walletStatus = walletStatus,
                isGooglePayEnabled = state.isGooglePayEnabled,
                isSamsungPayEnabled = state.isSamsungPayEnabled,
                onEvent = onEvent,
            )
        }
    }
}

/**
 * Renders the layout with default-constructed state and wallet status, a no-op callback and
 * editing enabled.
 */
@McwPreview
@Composable
private fun PaymentButtonsPreview() {
    PaymentButtons(
        state = CardDetailsState(),
        walletStatus = WalletStatus(),
        onEvent = {},
        isEnabled = true,
    )
}
