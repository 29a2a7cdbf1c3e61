/*
 * Archive events for cards: an idle marker, or a request setting one card's archived flag.
 */
package app.card.ui.state

sealed class ArchiveAction : CardEvent() {
    object Idle : ArchiveAction()
    data class SetArchived(val cardGuid: String, val archivedValue: Boolean) : ArchiveAction()
}
