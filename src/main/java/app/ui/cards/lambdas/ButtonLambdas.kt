/*
 * Holds one composable lambda that renders an ActionButton with a no-op click and two looked-up
 * strings.
 */
package app.ui.cards.lambdas

import androidx.compose.runtime.Composable

import app.text.ObfuscatedStrings

object ButtonLambdas {
    internal val actionButtonContent: @Composable () -> Unit = {
        ActionButton(
            onClick = {},
            text = ObfuscatedStrings.getString("qqS6"),
            subtitle = ObfuscatedStrings.getString("qqSN")
        )
    }
}
