/*
 * Exposes HideShowLinkButton as a parameterless composable lambda, with the bare Modifier and a
 * click handler that does nothing.
 */
package ui.carddetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable lambda showing the hide/show link button.
 */
internal object ItemLambdas {
    val lambda921993644: @Composable () -> Unit = {
        ItemContent()
    }

    @Composable
    private fun ItemContent() {
        HideShowLinkButton(
            modifier = Modifier,
            onClick = {}
        )
    }
}
