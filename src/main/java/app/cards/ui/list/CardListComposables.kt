/*
 * Renders CardList with an empty card list, a default WalletStatus and a handler that drops every
 * event, so the list is shown with no cards at all.
 */
package app.cards.ui.list

import androidx.compose.runtime.Composable
import cards.ui.activation.WalletStatus
import app.card.ui.state.CardEvent
import payment.card.model.PaymentCard

internal object CardListComposables {

    @Composable
    fun invokeCardList() {
        CardListContent()
    }

    @Composable
    private fun CardListContent() {
        val cardsList = emptyList<PaymentCard>()
        val emptyStatus = WalletStatus()
        // The literal 0 and false are passed by position, so reordering CardList's parameters
        // silently changes what they mean here.
        CardList(
            cardsList,
            0,
            false,
            emptyStatus,
            CardListComposables::onCardEventNoOp
        )
    }

    // Preview handler: events are ignored.
    private fun onCardEventNoOp(event: CardEvent) {
    }
}
