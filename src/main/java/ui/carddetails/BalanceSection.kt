/*
 * Lays out the card details body as one column: the balance card, the payment buttons, a divider
 * and then the card details, in that order. BalanceContent handles no events itself. It passes the
 * caller's onEvent to PaymentButtons and CardDetails, and it turns a balance refresh into
 * CardAction.Clicked. The preview builds its state from TestData through toDetailsUi, using an
 * active card and a wallet status marked as added to all wallets.
 */
package ui.carddetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import app.resources.BalanceCard
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.lib.resources4.R
import cards.ui.activation.CardDetailsState
import cards.ui.activation.WalletStatus
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent

@McwPreview
@Composable
private fun BalanceSectionPreview() {
    AppTheme {
        val cardDetailState = toDetailsUi(
            cardInfo = TestData.CARD_INFO,
            paymentCardInfo = TestData.PAYMENT_CARD_INFO,
            cardState = TestData.CARD_STATE_ACTIVE_FULL,
            actions = TestData.ACTIONS
        )
        BalanceContent(
            modifier = Modifier,
            state = cardDetailState,
            onEvent = {

            },
            walletStatus = WalletStatus(cardAddedToAllWallets = true),
            isEnabled = true
        )
    }
}

@Composable
fun BalanceContent(
    modifier: Modifier = Modifier,
    state: CardDetailsState,
    onEvent: (CardEvent) -> Unit,
    walletStatus: WalletStatus,
    isEnabled: Boolean
) {
    // The whole column is padded by margin_xxs, its children are spaced dimen_16 apart, and each
    // child is aligned to the start edge.
    Column(
        modifier = modifier.padding(dimensionResource(id = R.DimenRes.margin_xxs)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.DimenRes.dimen_16)),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the balance card reads this flag. Its onRefresh is passed whatever the flag's value.
        val balanceEnabled = state.isViewBalanceEnabled
        BalanceCard(
            showDetails = balanceEnabled,
            onRefresh = {
                onEvent(CardAction.Clicked)
            }
        )
        // Only PaymentButtons receives walletStatus and isEnabled, so neither value changes the
        // balance card or the card details.
        PaymentButtons(
            modifier = Modifier,
            state = state,
            walletStatus = walletStatus,
            onEvent = onEvent,
            isEnabled = isEnabled
        )
        // The divider is dimen_1 thick, with dimen_4 of padding above and below it, inside the
        // column's dimen_16 spacing.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.DimenRes.dimen_4)),
            thickness = dimensionResource(id = R.DimenRes.dimen_1),
            color = colorResource(id = R.ColorRes.dividerColor)
        )
        CardDetails(
            state = state,
            onEvent = onEvent
        )
    }
}
