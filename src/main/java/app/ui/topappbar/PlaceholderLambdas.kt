/*
 * Renders a TopAppBar with a title looked up by key and with both the back button and the action
 * flags turned on.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

/**
 * Stable lambdas for TopAppBar previews.
 */
object PlaceholderLambdas {
    
    @Composable
    fun placeholderContent() {
        TopAppBar(
            title = ObfuscatedStrings.getString("qNfqf"),
            showBackButton = true,
            showAction = true
        )
    }
}
