package app.cards.selection

import app.card.model.Card
import app.core.di3.Resource
import app.session.ui.ErrorData

/**
 * Turns a failed load of the card list into the error the screen shows; null when the load did
 * not fail.
 */
interface CardErrorMapper {
    operator fun invoke(cards: Resource<out List<Card>>): ErrorData?
}
