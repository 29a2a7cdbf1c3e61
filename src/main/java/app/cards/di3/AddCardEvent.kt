/*
 * The user events the add-card view model handles: selecting a named card, or dismissing.
 */
package app.cards.di3

sealed interface AddCardEvent {
  data class CardSelectedEvent(val name:String): AddCardEvent
  object DismissEvent: AddCardEvent
}
