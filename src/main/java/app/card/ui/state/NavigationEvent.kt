package app.card.ui.state

/** Where the card details screen sends the user outside its own screens. */
sealed interface NavigationEvent {
    /** Open the help pages. */
    data object NavigateToFaq : NavigationEvent
}
