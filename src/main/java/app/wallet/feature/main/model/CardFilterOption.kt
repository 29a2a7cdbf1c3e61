package app.wallet.feature.main.model

/** Which of the user's cards a list shows. */
enum class CardFilterOption {
    ALL,
    ACTIVE,
    ARCHIVED,
}
