/*
 * Starts collecting card events and hands each one to a CardEventCollector built from the current
 * context and view.
 */
package cards.ui.activation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.card.ui.state.CardEvent
import kotlinx.coroutines.flow.Flow

@Composable
fun CollectCardEvents(
    events: Flow<CardEvent>,
    onEvent: (CardEvent) -> Unit,
) {
    val context = LocalContext.current
    val view = LocalView.current
    // The Unit key stops recomposition from restarting the effect, so it keeps the first events
    // and onEvent.
    LaunchedEffect(Unit) {
        val collector = CardEventCollector(context, view, onEvent)
        events.collect(collector)
    }
}
