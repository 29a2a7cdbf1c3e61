package ui.carddetails

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

object DialogLambdas {
    @Composable
    internal fun DialogContent() {
        // Dismiss and confirm both map to empty functions, so neither button runs any code of its
        // own.
        BottomSheet(
            text = ObfuscatedStrings.getString("qq2EN"),
            onDismiss = ::emptyDismissAction,
            onFaqClick = ::emptyConfirmAction,
            cardNumber = ObfuscatedStrings.getString("qq2Ej")
        )
    }
    
    private fun emptyConfirmAction() {
        
    }
    
    private fun emptyDismissAction() {
        
    }
}
