/*
 * Passes one decoded string to LinkifiedText inside a composable lambda so it can be reused.
 */
package app.session.ui

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

object TextLambdas {
    val textPreviewLambda: @Composable () -> Unit = {
        TextPreviewContent()
    }

    @Composable
    private fun TextPreviewContent() {
        LinkifiedText(text = ObfuscatedStrings.decode("qNgjK"))
    }
}
