package app.cards.selection

import app.card.model.UnmaskedCardDetails
import app.card.viewmodel.RevealedCardDetails
import app.core.di3.Resource
import kotlinx.coroutines.flow.StateFlow

/**
 * The card number and security code revealed for the card on screen. Invoking it with the reply of
 * the unmask call opens the envelope and publishes the details, with [cardExpiry] beside them.
 */
interface RevealedCardDetailsDataSource {
    val revealedCardView: StateFlow<RevealedCardDetails>

    suspend operator fun invoke(networkResult: Resource<UnmaskedCardDetails>, cardExpiry: String)
}
