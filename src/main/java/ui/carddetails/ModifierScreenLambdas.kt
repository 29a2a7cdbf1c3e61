/*
 * Renders one InfoRow with a bare Modifier, a label fetched by key from a string lookup, and
 * ignored events.
 */
package ui.carddetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.ObfuscatedStrings

object ModifierScreenLambdas {

    @Composable
    fun ModifierScreenContent() {
        InfoRow(
            modifier = Modifier,
            label = ObfuscatedStrings.getString("qq2v"),
            onEvent = {}
        )
    }
}
