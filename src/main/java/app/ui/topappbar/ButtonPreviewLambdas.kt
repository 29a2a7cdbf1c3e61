package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

/**
 * Stable lambdas for BorderedButton previews.
 */
object ButtonPreviewLambdas {
    
    /**
     * Each function previews one ButtonStyle. The click handlers are empty because a preview has
     * nothing to react to.
     */
    @Composable
    fun primaryButtonContent() {
        BorderedButton(
            text = ObfuscatedStrings.getString("qNfVi"),
            style = ButtonStyle.PRIMARY,
            onClick = { }
        )
    }
    
    @Composable
    fun secondaryButtonContent() {
        BorderedButton(
            text = ObfuscatedStrings.getString("qNfVr"),
            style = ButtonStyle.SECONDARY,
            onClick = { }
        )
    }
    
    /**
     * Despite its name, this previews the GRADIENT_BORDER style.
     */
    @Composable
    fun tertiaryButtonContent() {
        BorderedButton(
            text = ObfuscatedStrings.getString("qNfVt"),
            style = ButtonStyle.GRADIENT_BORDER,
            onClick = { }
        )
    }
}
