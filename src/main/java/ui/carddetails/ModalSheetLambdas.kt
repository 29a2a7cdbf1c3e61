/*
 * Shows MaskToggle with a newly built default CardDetailsState and an event handler whose empty
 * body ignores every CardEvent.
 */
package ui.carddetails

import androidx.compose.runtime.Composable
import cards.ui.activation.CardDetailsState
import app.card.ui.state.CardEvent

object ModalSheetLambdas {
    @Composable
    internal fun ModalSheetContent() {
        MaskToggle(
            onEvent = ::noOpDismiss,
            state = CardDetailsState()
        )
    }
    
    private fun noOpDismiss(event: CardEvent) {
        
    }
}
