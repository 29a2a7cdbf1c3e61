/*
 * Renders ConfirmDialog in two fixed set-ups, one given both a primary and a secondary
 * ButtonConfig and one given only a primary one; every text is looked up by key, every click
 * handler does nothing, and the functions share no state.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

/**
 * Stable lambdas for ConfirmDialog with grouped buttons.
 */
object ButtonGroupLambdas {
    
    @Composable
    fun dualButtonContent() {
        ConfirmDialog(
            title = ObfuscatedStrings.getString("qNfgs"),
            config = ButtonConfig(
                buttonText = ObfuscatedStrings.getString("qNfgZ"),
                onClick = { }
            ),
            secondaryConfig = ButtonConfig(
                buttonText = ObfuscatedStrings.getString("qNfge"),
                style = ButtonStyle2.SECONDARY,
                onClick = { }
            )
        )
    }
    
    @Composable
    fun singleButtonContent() {
        // Only config is passed here, so the secondary button settings fall back to whatever
        // default ConfirmDialog declares.
        ConfirmDialog(
            title = ObfuscatedStrings.getString("qNfgz"),
            config = ButtonConfig(
                buttonText = ObfuscatedStrings.getString("qNfgB"),
                onClick = { }
            )
        )
    }
}
