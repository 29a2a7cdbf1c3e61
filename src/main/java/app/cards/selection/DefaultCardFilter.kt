/*
 * Turns a possibly null card response list into payment cards for one filter option: it selects
 * cards by their archived flag, drops repeated card GUIDs, then orders them newest first.
 */
package app.cards.selection

import payment.card.model.PaymentCard
import app.main.domain.card.toPaymentCards
import app.card.model.Card as CardResponse
import app.wallet.feature.main.model.CardFilterOption
import lib.util.safeEquals

class DefaultCardFilter : CardFilter {
    override fun invoke(allCardsResponse: List<CardResponse>?, filter: CardFilterOption): List<PaymentCard> {
        val allCards = allCardsResponse ?: emptyList()
        val filteredCards = when (filter) {
            CardFilterOption.ALL -> allCards
            CardFilterOption.ACTIVE -> allCards.filter { it.isArchived.safeEquals(false) }
            CardFilterOption.ARCHIVED -> allCards.filter { it.isArchived.safeEquals(true) }
            else -> emptyList()
        }
            .distinctBy { it.cardGuid }
            .sortedByDescending { it.createdDate }

        return filteredCards.toPaymentCards()
    }
}
