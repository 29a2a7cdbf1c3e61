package ui.carddetails

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

object ButtonLambdas {
    @Composable
    internal fun ButtonContent() {
        CardMenuItem(
            label = ObfuscatedStrings.getString("qq2jQ"),
            onClick = ::emptyButtonAction
        )
    }
    
    /**
     * Does nothing, so tapping this CardMenuItem triggers no action.
     */
    private fun emptyButtonAction() {
        
    }
}
