/*
 * Turns each emitted index into a card selection. It looks the card up in a fixed list and copies
 * its activation flag into shared Compose state. Only then does it send three events, in a fixed
 * order: select the index, show the card, look up its BIN.
 */
package app.cards.ui.list

import androidx.compose.runtime.MutableState
import app.card.ui.state.CardEvent
import app.card.ui.state.CardFlowState
import kotlinx.coroutines.flow.FlowCollector
import payment.card.model.PaymentCard

private class CardActivationCollector(
    private val cardsList: List<PaymentCard>,
    private val onEvent: (CardEvent) -> Unit,
    private val isCardActivated: MutableState<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // getOrNull turns an out-of-range or negative index into a no-op; with three cards, index
        // 3 changes no state and sends no events.
        cardsList.getOrNull(value)
            ?.let { card ->
                isCardActivated.value = card.isCardActivated
                onEvent(
                    CardFlowState.SelectIndex(value)
                )
                onEvent(
                    CardEvent.ShowCard(card)
                )
                onEvent(
                    CardFlowState.BinLookup(card.cardBin)
                )
            }
    }
}
