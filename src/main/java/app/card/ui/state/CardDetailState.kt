/*
 * States a card detail view can hold: loading, empty, a text message, or a card with its product
 * config.
 */
package app.card.ui.state

import app.text.ObfuscatedStrings
import payment.card.model.CardConfig
import payment.card.model.PaymentCard

sealed class CardDetailState {
    object Loading : CardDetailState()
    object Empty : CardDetailState()
    /**
     * Without an argument, the message text is looked up by key each time this state is built.
     */
    data class CardDetailMessage(val data: String = ObfuscatedStrings.getString("qqGP")) : CardDetailState()

    data class CardDetailLoaded(
        val cardViewData: PaymentCard,
        val productInfo: CardConfig
    ) : CardDetailState()
}
