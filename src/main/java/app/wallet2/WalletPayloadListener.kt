/*
 * Receives either a card's wallet payload with its requestor, or an error message for that card.
 */
package app.wallet2

import payment.card.model.PaymentCard

interface WalletPayloadListener {
    fun onCardPayloadSuccess(cardInfo : PaymentCard, body : String, requestor : String)
    fun onCardPayloadFailure(cardInfo : PaymentCard, errorMessage : String)
}
