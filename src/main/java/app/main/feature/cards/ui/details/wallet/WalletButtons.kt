package app.main.feature.cards.ui.details.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.card.ui.state.CardEvent
import app.resources4.R
import app.resources5.R as IconsR
import app.wallet.WalletType
import cards.ui.activation.WalletStatus

/**
 * The card details' add-to-wallet buttons: one for each wallet that is on the device and whose pay
 * flag the card's product sets, none once the card is in every wallet. A tap asks for the push to
 * that wallet as [CardEvent.SelectWalletType].
 */
@Composable
fun WalletButtons(
    walletStatus: WalletStatus,
    isGooglePayEnabled: Boolean,
    isSamsungPayEnabled: Boolean,
    onEvent: (CardEvent) -> Unit,
) {
    if (walletStatus.cardAddedToAllWallets) return
    Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_8))) {
        if (walletStatus.isGoogleWalletAvailable && isGooglePayEnabled) {
            WalletButton(IconsR.DrawableIds.add_to_google_wallet_button, WalletType.GOOGLE, onEvent)
        }
        if (walletStatus.isSamsungWalletAvailable && isSamsungPayEnabled) {
            WalletButton(IconsR.DrawableIds.add_to_samsung_wallet, WalletType.SAMSUNG, onEvent)
        }
    }
}

@Composable
private fun WalletButton(iconId: Int, walletType: String, onEvent: (CardEvent) -> Unit) {
    Image(
        painter = painterResource(iconId),
        contentDescription = walletType,
        modifier = Modifier.clickable { onEvent(CardEvent.SelectWalletType(walletType)) },
    )
}
