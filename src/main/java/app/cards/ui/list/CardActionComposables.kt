/*
 * Renders HomeHeader with a handler that discards every event, so the header can be shown with
 * nothing reacting to it.
 */
package app.cards.ui.list

import androidx.compose.runtime.Composable
import app.card.ui.state.CardEvent

internal object CardActionComposables {

    @Composable
    fun invokeContent() {
        CardActionContent()
    }

    @Composable
    private fun CardActionContent() {
        HomeHeader(CardActionComposables::onEventNoOp)
    }

    // Preview handler: events are ignored.
    private fun onEventNoOp(event: CardEvent) {
    }
}
