package app.cards.selection

import payment.card.model.PaymentCard
import app.card.model.Card as CardResponse

/**
 * Specifically selects the cards to show on the Home Screen.
 * Logic:
 * 1. Always takes the 5 most recent cards.
 * 2. If the card with [scannedCardGuid] is not among them, it is appended to the list.
 */
interface HomeCardSelector {
    /**
     * At most six cards come back: the five newest plus the scanned card.
     */
    operator fun invoke(activeCardsResponse: List<CardResponse>?, scannedCardGuid: String? = null): List<PaymentCard>
}
