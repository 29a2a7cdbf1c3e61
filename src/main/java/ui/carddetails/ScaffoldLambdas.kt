/*
 * Shows CardSettings as enabled, with default CardDetailsState and WalletStatus, and an onEvent
 * handler that ignores every CardEvent, so no outside state feeds it.
 */
package ui.carddetails

import androidx.compose.runtime.Composable
import cards.ui.activation.CardDetailsState
import cards.ui.activation.WalletStatus
import app.card.ui.state.CardEvent

object ScaffoldLambdas {
    @Composable
    internal fun ScaffoldContent() {
        CardSettings(
            state = CardDetailsState(),
            onEvent = ::noOpScaffoldHandler,
            walletStatus = WalletStatus(),
            enabled = true
        )
    }
    
    private fun noOpScaffoldHandler(event: CardEvent) {
        
    }
}
