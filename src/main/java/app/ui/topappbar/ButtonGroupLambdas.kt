package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

/**
 * Stable lambdas for ConfirmDialog with grouped buttons.
 */
object ButtonGroupLambdas {
    
    @Composable
    fun dualButtonContent() {
        // Only the secondary button sets a style. The primary one keeps whatever default
        // ButtonConfig gives it.
        ConfirmDialog(
            title = ObfuscatedStrings.getString("qNfgs"),
            primaryButton = ButtonConfig(
                text = ObfuscatedStrings.getString("qNfgZ"),
                onClick = { }
            ),
            secondaryButton = ButtonConfig(
                text = ObfuscatedStrings.getString("qNfge"),
                style = ButtonStyle2.SECONDARY,
                onClick = { }
            )
        )
    }
    
    @Composable
    fun singleButtonContent() {
        // secondaryButton is left out here so that ConfirmDialog is previewed with a primary
        // button alone.
        ConfirmDialog(
            title = ObfuscatedStrings.getString("qNfgz"),
            primaryButton = ButtonConfig(
                text = ObfuscatedStrings.getString("qNfgB"),
                onClick = { }
            )
        )
    }
}
