/*
 * Forwards an index only when it equals the card count. With three cards, of 0, 1, 2 and 3 only 3
 * passes; an empty list passes only 0.
 */
package app.cards.ui.list

import kotlinx.coroutines.flow.FlowCollector
import payment.card.model.PaymentCard

internal class LastIndexFlowCollector(
    private val collector: FlowCollector<Int>,
    private val cardsList: List<PaymentCard>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == cardsList.size) {
            collector.emit(value = value)
        }
    }
}
