/*
 * Shows BalanceContent enabled, with default-constructed card details and wallet status, and an
 * event handler that discards every event it receives.
 */
package ui.carddetails

import androidx.compose.runtime.Composable
import cards.ui.activation.CardDetailsState
import cards.ui.activation.WalletStatus

object StateScreenLambdas {

    @Composable
    fun StateScreenContent() {
        BalanceContent(
            state = CardDetailsState(),
            onEvent = {},
            walletStatus = WalletStatus(),
            isEnabled = true
        )
    }
}
