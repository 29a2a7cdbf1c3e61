/*
 * Wraps MoreOptionsMenu in a column that fills the whole screen over a transparent background, and
 * exposes the result as a parameterless composable lambda.
 */
package ui.carddetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cards.ui.activation.CardAgreementParams

/**
 * Composable lambda showing the more-options menu in a transparent full-screen column.
 */
internal object FullScreenColumnLambdas {
    val lambda1815126034: @Composable () -> Unit = {
        FullScreenColumnContent()
    }

    @Composable
    private fun FullScreenColumnContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        ) {
            // Every callback is a no-op and params is a default CardAgreementParams, so choices
            // made in this menu change no state.
            MoreOptionsMenu(
                params = CardAgreementParams(),
                onCardEvent = {},
                onAgreementEvent = {},
                onDone = {},
            )
        }
    }
}
