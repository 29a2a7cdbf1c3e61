package app.cardholder.ui

/** The cardholder agreement's screen base: the card screens' base (Hilt-injected, logs its visits). */
typealias BaseFragment<VM> = app.cards.ui.cardlist.BaseFragment<VM>
