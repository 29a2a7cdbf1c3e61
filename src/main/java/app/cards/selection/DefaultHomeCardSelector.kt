/*
 * Picks the active cards for the home screen: deduplicated by GUID, newest first, capped at five,
 * with the scanned card appended when it falls outside that cut.
 */
package app.cards.selection

import payment.card.model.PaymentCard
import app.main.domain.card.toPaymentCards
import app.card.model.Card as CardResponse
import lib.util.safeEquals

class DefaultHomeCardSelector : HomeCardSelector {

    companion object {
        const val NUMBER_OF_CARDS_IN_HOME = 5
    }

    override fun invoke(activeCardsResponse: List<CardResponse>?, scannedCardGuid: String?): List<PaymentCard> {
        val activeCards = activeCardsResponse ?: emptyList()

        val activeSorted = activeCards
            .distinctBy { it.cardGuid }
            .sortedByDescending { it.createdDate }
            .toPaymentCards()

        if (activeSorted.isEmpty()) return emptyList()

        val result = activeSorted.take(NUMBER_OF_CARDS_IN_HOME).toMutableList()

        // For example, with seven cards and the scanned one ranked seventh, the result holds six;
        // a GUID that is not among the active cards adds nothing.
        if (scannedCardGuid != null) {
            val inList = result.any { it.cardGuid.safeEquals(scannedCardGuid) }
            if (!inList) {
                val scannedCard = activeSorted.firstOrNull { it.cardGuid.safeEquals(scannedCardGuid) }
                scannedCard?.let { result.add(it) }
            }
        }

        return result
    }
}
