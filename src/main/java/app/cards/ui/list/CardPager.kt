package app.cards.ui.list

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.card.ui.state.CardEvent
import app.ui.theme.typography.AppTypography
import cards.ui.activation.WalletStatus
import payment.card.model.PaymentCard

/**
 * The carousel of the card list panel (the instant app's home): its title and subtitle over the
 * home carousel's pager; while [enabled] is false the pager shows its progress.
 */
@Composable
fun CardPager(
    cards: List<PaymentCard>,
    selectedIndex: Int,
    enabled: Boolean,
    walletStatus: WalletStatus,
    onEvent: (CardEvent) -> Unit,
    title: String,
    subtitle: String,
    showAddButton: Boolean,
    showPageIndicator: Boolean,
    showCardDetails: Boolean,
    onAddClick: () -> Unit,
) {
    Column {
        Text(text = title, style = AppTypography.header1TitleTextStyle())
        Text(text = subtitle, style = AppTypography.noCardDescriptionTextStyle())
        app.wallet.feature.cards.ui.activation.list.CardPager(
            cards = cards,
            cardPosition = selectedIndex,
            isProgressVisible = !enabled,
            walletStatus = walletStatus,
            onCardEvent = onEvent,
            countryCode = "",
            cardIdContent = "",
            googlePayEnabled = false,
            samsungPayEnabled = false,
            showSelroRel = false,
            onAddCard = onAddClick,
        )
    }
}
