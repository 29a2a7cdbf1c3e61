package ui.carddetails

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

object TextLambdas {
    @Composable
    internal fun TextContent() {
        // Both texts are looked up by key; the row never shows a warning.
        StatusRow(
            label = ObfuscatedStrings.getString("qq2B"),
            value = ObfuscatedStrings.getString("qq2z"),
            showIcon = false
        )
    }
}
