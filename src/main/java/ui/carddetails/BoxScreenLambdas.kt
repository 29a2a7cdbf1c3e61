/*
 * Draws the card details sheet inside a box that fills the available space with a transparent
 * background and aligns content to the top-start corner. The sheet gets a default-constructed
 * CardDetailsState, so nothing it emits changes what it shows.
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

object BoxScreenLambdas {

    @Composable
    fun BoxScreenContent() {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // Both handlers are empty, so sheet events and back requests are dropped and the
            // screen stays as first drawn.
            CardDetailsSheet(
                state = CardDetailsState(),
                onEvent = {},
                onBack = {}
            )
        }
    }
}
