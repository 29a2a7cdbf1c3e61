package app.card.ui.state

/** The card home screen's own events (banner, sheets, carousel), sent through the same callbacks as every [CardEvent]. */
sealed class CardUiEvent : CardEvent()
