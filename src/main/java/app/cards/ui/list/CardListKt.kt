/*
 * Renders the card list screen: a full-size outer row whose layer-1 background shows only around
 * the inner panel's rounded top corners, and an inner layer-2 panel that hosts a CardPager.
 * CardList keeps no state of its own. The cards, selected index, enabled flag and wallet status
 * come from the caller and are handed straight to the pager, and user actions return only through
 * onEvent.
 */
package app.cards.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import app.core.preview.McwPreview
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import cards.ui.activation.WalletStatus
import app.card.ui.state.CardEvent
import payment.card.model.CardConfig
import payment.card.model.PaymentCard

/**
 * Preview with one PaymentCard built from a default CardConfig, index 0 selected, and a wallet
 * status with noCardAdded set, inside AppTheme.
 */
@McwPreview
@Composable
private fun CardListPreview() {
    AppTheme {
        CardList(
            cards = listOf(PaymentCard(productInfo = CardConfig())),
            selectedIndex = 0,
            enabled = true,
            walletStatus = WalletStatus(noCardAdded = true),
            onEvent = { },
        )
    }
}

/**
 * The modifier applies only to the outer Row; the inner Column always uses a fresh Modifier.
 */
@Composable
fun CardList(
    cards: List<PaymentCard>,
    selectedIndex: Int,
    enabled: Boolean,
    walletStatus: WalletStatus,
    onEvent: (CardEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both containers fill the same space, so the layer-1 color is visible only where the inner
    // panel's top corners are cut away.
    Row(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.ColorRes.layer1BackgroundColor)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Only the top corners of the inner panel are rounded
        val cornerRadius = dimensionResource(R.DimenRes.dimen_40)
        // A background with a shape paints only inside that shape and does not clip the pager
        // drawn inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(R.ColorRes.layer2BackgroundColor),
                    shape = RoundedCornerShape(
                        topStart = cornerRadius,
                        topEnd = cornerRadius,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp,
                    ),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The pager is fixed to show the add button and page indicator and to hide card
            // details. Its title and subtitle are decoded again on every recomposition.
            CardPager(
                cards = cards,
                selectedIndex = selectedIndex,
                enabled = enabled,
                walletStatus = walletStatus,
                onEvent = onEvent,
                title=ObfuscatedStrings.decode("qqtqo"),
                subtitle=ObfuscatedStrings.decode("qqtqg"),
                showAddButton = true,
                showPageIndicator=true,
                showCardDetails = false,
                onAddClick = { },
            )
        }
    }
}
