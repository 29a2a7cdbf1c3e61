package app.card.model

/**
 * The payment network of a card as the server names it.
 */
enum class CardBrand {
    VISA,
    MASTERCARD,
}
