/*
 * Renders BorderedButton once per style, each with its own label looked up by key and a click
 * handler that does nothing, so the three calls differ only in label and style.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

/**
 * Stable lambdas for BorderedButton previews.
 */
object ButtonPreviewLambdas {
    
    @Composable
    fun primaryButtonContent() {
        BorderedButton(
            label = ObfuscatedStrings.getString("qNfVi"),
            style = ButtonStyle.PrimaryButtonStyle,
            onClick = { }
        )
    }
    
    @Composable
    fun secondaryButtonContent() {
        BorderedButton(
            label = ObfuscatedStrings.getString("qNfVr"),
            style = ButtonStyle.SecondaryButtonStyle,
            onClick = { }
        )
    }
    
    /**
     * Despite the function name, this call uses PrimaryGradientButtonStyle rather than a separate
     * tertiary style.
     */
    @Composable
    fun tertiaryButtonContent() {
        BorderedButton(
            label = ObfuscatedStrings.getString("qNfVt"),
            style = ButtonStyle.PrimaryGradientButtonStyle,
            onClick = { }
        )
    }
}
