package app.card.model

/** The kind of a card transaction; UNKNOWN for any kind the app does not tell apart. */
enum class TransactionType {
    PURCHASE,
    CREDIT_ADJUSTMENT,
    FEE,
    UNKNOWN,
}
