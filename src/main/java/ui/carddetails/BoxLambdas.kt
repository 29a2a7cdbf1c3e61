/*
 * Renders CardDetailsScreen in a full-size transparent Box, top-start aligned, with a new default
 * CardDetailsState and handlers that do nothing. The screen can therefore be shown without any
 * state holder or navigation behind it.
 */
package ui.carddetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cards.ui.activation.CardDetailsState
import app.card.ui.state.CardEvent

object BoxLambdas {
    @Composable
    internal fun BoxContent() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            CardDetailsScreen(
                state = CardDetailsState(),
                onEvent = ::noOpCardAction,
                onBack = ::emptyBoxAction
            )
        }
    }
    
    /**
     * Matches the onEvent shape by taking a CardEvent, but the body is empty, so every event is
     * dropped.
     */
    private fun noOpCardAction(event: CardEvent) {
        
    }
    
    private fun emptyBoxAction() {
        
    }
}
