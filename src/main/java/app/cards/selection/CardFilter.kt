package app.cards.selection

import payment.card.model.PaymentCard
import app.card.model.Card as CardResponse
import app.wallet.feature.main.model.CardFilterOption

/**
 * Filters the full list of cards based on the selected filter type (Active, Archived, or All).
 * Also handles deduplication and sorting.
 */
interface CardFilter {
    /**
     * A null response gives an empty list, and results come newest first by createdDate.
     */
    operator fun invoke(allCardsResponse: List<CardResponse>?, filter: CardFilterOption): List<PaymentCard>
}
