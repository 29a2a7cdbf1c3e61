/*
 * A CardEvent subtype whose CardLoaded case carries a loaded PaymentCard.
 */
package app.card.ui.state

import payment.card.model.PaymentCard

sealed class CardState: CardEvent() {
    data class CardLoaded(val card: PaymentCard) : CardState()
}
