package payment.card.model

/**
 * The payment network of a card shown in the app; UNKNOWN when the server gives none.
 */
enum class CardNetwork {
    VISA,
    MASTERCARD,
    UNKNOWN,
}
