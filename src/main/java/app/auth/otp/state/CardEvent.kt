/*
 * Closed set of card events; CardSelected's cardGuid defaults to null, so it can be sent without
 * naming a card.
 */
package app.auth.otp.state

sealed class CardEvent {
    data class CardSelected(val cardGuid: String? = null) : CardEvent()
    object CardAdded : CardEvent()
    object CardRemoved : CardEvent()
    object CardExpired : CardEvent()
    object CardDismissed : CardEvent()
}
