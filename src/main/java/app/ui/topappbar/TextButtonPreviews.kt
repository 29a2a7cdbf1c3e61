/*
 * Composable preview that renders ArrowMenuButton with a label looked up by key and an empty click
 * handler.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

object TextButtonPreviews {
    @Composable
    fun TextButtonContent() {
        ArrowMenuButton(
            text = ObfuscatedStrings.getString("qNfl"),
            onClick = {}
        )
    }
}
