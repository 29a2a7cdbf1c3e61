/*
 * Displays an enabled PcnEntryButton whose text comes from a keyed string lookup. Its onEvent
 * handler is empty, so presses trigger nothing.
 */
package ui.carddetails

import androidx.compose.runtime.Composable
import app.client.feature.card.ui.activation.carddetails.PcnEntryButton
import app.text.ObfuscatedStrings

object TextFieldScreenLambdas {

    @Composable
    fun TextFieldScreenContent() {
        PcnEntryButton(
            text = ObfuscatedStrings.getString("qq2VW"),
            enabled = true,
            onEvent = {}
        )
    }
}
