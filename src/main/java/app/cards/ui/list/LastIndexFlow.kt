/*
 * Wraps an index flow so that collectors receive only the values LastIndexFlowCollector lets
 * through.
 */
package app.cards.ui.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import payment.card.model.PaymentCard

internal class LastIndexFlow(
    private val flow: Flow<Int>,
    private val cardsList: List<PaymentCard>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Every collect call builds a fresh filtering collector, and each one checks values
        // against the card list captured when this flow was created.
        flow.collect(
            LastIndexFlowCollector(
                collector = collector,
                cardsList = cardsList
            )
        )
    }
}
