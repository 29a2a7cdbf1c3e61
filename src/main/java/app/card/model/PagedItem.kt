package app.card.model

/**
 * One entry of a PagedResult page: a card (the list readers take each entry as a [Card]).
 */
typealias PagedItem = Card
