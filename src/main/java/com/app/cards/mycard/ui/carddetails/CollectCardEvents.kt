package com.app.cards.mycard.ui.carddetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.card.ui.state.CardEvent
import kotlinx.coroutines.flow.Flow

/** Hands each event of this flow to [onEvent] while the caller is in composition. */
@Composable
fun <T : CardEvent> Flow<T>.CollectCardEvents(onEvent: (CardEvent) -> Unit) {
    LaunchedEffect(this) {
        collect { onEvent(it) }
    }
}
