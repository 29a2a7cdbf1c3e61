/*
 * Holds a ready-built composable lambda. It renders CardDetailsContent with a default Modifier, a
 * default CardDetailsState, an empty callback, WalletStatus(true, true) and false.
 */
package ui.carddetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.ui.activation.CardDetailsState
import cards.ui.activation.WalletStatus

internal object CardsScreenLambdas {
    internal val cardDetailsContent = @Composable {
        CardDetailsContent(
            Modifier,
            CardDetailsState(),
            { },
            WalletStatus(true, true),
            false,
        )
    }
}
