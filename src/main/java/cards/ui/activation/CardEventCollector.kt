/*
 * Turns card events collected from a flow into feedback on the given view. SetArchived shows a
 * success message with an action, Idle shows one warning, and any other event is ignored. The
 * action calls onEvent, so the collector also feeds new events back into the app.
 */
package cards.ui.activation

import android.content.Context
import android.view.View
import app.card.ui.state.ArchiveAction
import app.card.ui.state.CardEvent
import app.session.ui.showSuccess
import app.session.ui.showWarning
import app.core.text.LocalizedStrings
import kotlinx.coroutines.flow.FlowCollector
import app.text.ObfuscatedStrings

// Shows feedback for card events; the success message's action re-dispatches with the archived flag flipped.
internal class CardEventCollector(
    private val context: Context,
    private val view: View,
    private val onEvent: (CardEvent) -> Unit,
) : FlowCollector<CardEvent> {
    override suspend fun emit(event: CardEvent) {
        when (event) {
            is ArchiveAction.SetArchived -> {
                // Both branches use the same second key; only the first message differs between
                // archiving and unarchiving.
                val (msg1Key, msg2Key) =
                    if (event.archivedValue) {
                        "qqUEM" to "qqUEK"
                    } else {
                        "qqUE7" to "qqUEK"
                    }

                val message1 = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString(msg1Key)).toString()
                val message2 = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString(msg2Key)).toString()

                showSuccess(view, message1, message2) { dispatchCardAction(onEvent, event.cardGuid, event.archivedValue, it) }
            }
            is ArchiveAction.Idle -> {
                showWarning(view, LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqUE8")).toString())
            }
            else -> {}
        }
    }

    private fun dispatchCardAction(
        onEvent: (CardEvent) -> Unit,
        cardGuid: String,
        archivedValue: Boolean,
        view: View,
    ) {
        // For example, archivedValue true yields ArchiveCardRequested with false, so the action
        // reverses the change just made; the third argument is always true.
        onEvent(
            CardEvent.ArchiveCardRequested(
                cardGuid,
                !archivedValue,
                true,
            ),
        )
    }
}
