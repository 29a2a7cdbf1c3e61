/*
 * Shows CardDetails with a default-constructed state and an event handler that ignores every
 * event.
 */
package ui.carddetails

import androidx.compose.runtime.Composable
import cards.ui.activation.CardDetailsState

object ContentScreenLambdas {

    @Composable
    fun ContentScreenContent() {
        CardDetails(
            state = CardDetailsState(),
            onEvent = {}
        )
    }
}
