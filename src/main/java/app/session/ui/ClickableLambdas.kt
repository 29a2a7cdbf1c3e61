/*
 * Wraps one arrow list row in a composable lambda. Its text comes from a decode call, and its
 * click handler has no effect.
 */
package app.session.ui

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

object ClickableLambdas {
    val clickableLambda: @Composable () -> Unit = {
        ClickableContent()
    }

    @Composable
    private fun ClickableContent() {
        ArrowListItem(
            text = ObfuscatedStrings.decode("qNglp"),
            onClick = ::onClickableClick,
        )
    }

    private fun onClickableClick() {
        // no-op
    }
}
