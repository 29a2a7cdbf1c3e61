package ui.carddetails

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

/**
 * Composable lambda showing the issuer screen with a fixed title.
 */
internal object SearchButtonLambdas {
    val lambda385196610: @Composable () -> Unit = {
        SearchButtonContent()
    }

    @Composable
    private fun SearchButtonContent() {
        // The click handler is empty, so this only renders the title and tapping does nothing.
        IssuerScreen(
            statement = ObfuscatedStrings.getString("qq2y"),
            onBack = {}
        )
    }
}
