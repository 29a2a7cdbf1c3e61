package app.card.ui.state

/**
 * What the user does on a card's screens (taps, menu entries, toggles). Each is a [CardEvent], so
 * it travels through the same onEvent callbacks.
 */
sealed class CardAction : CardEvent() {
    object Initialize : CardAction()
    object Clicked : CardAction()
    object ToggleVisibility : CardAction()
    data class ShowPcnPopup(val showPcnPopup: Boolean) : CardAction()
    data class CardSelectedEvent(val cardGuid: String) : CardAction()
    object SetPinEvent : CardAction()
    object ViewAllTransactionsEvent : CardAction()
    object ViewBillingAddressEvent : CardAction()
    object EditBillingAddressEvent : CardAction()
    object ViewIssuerStatementEvent : CardAction()
    object RegisterTap2PayEvent : CardAction()
}
