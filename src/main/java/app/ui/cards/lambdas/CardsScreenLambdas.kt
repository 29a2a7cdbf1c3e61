/*
 * Holds a composable lambda rendering AddCardSheet with all events ignored.
 */
package app.ui.cards.lambdas

import androidx.compose.runtime.Composable

object CardsScreenLambdas {
    internal val addCardSheetContent: @Composable () -> Unit = {
        AddCardSheet(
            onEvent = {}
        )
    }
}
