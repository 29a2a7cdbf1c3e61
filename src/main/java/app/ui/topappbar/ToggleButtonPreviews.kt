/*
 * Composable preview that renders SecondaryButtonContent with a label looked up by key and an
 * empty click handler.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

object ToggleButtonPreviews {
    @Composable
    fun ToggleButtonContent() {
        SecondaryButtonContent(
            text = ObfuscatedStrings.getString("qNfNh"),
            onClick = {},
        )
    }
}
