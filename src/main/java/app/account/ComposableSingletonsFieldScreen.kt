/*
 * Two private composables render EmailEntryScreen with no-op change, submit and back callbacks.
 * They differ only in the decoded email text they pass.
 */
package app.account

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

@Composable
private fun fieldScreenPreview1() {
    EmailEntryScreen(
        email = ObfuscatedStrings.decode("qaYja"),
        onEmailChange = {},
        onSubmit = {},
        onBack = {},
    )
}

@Composable
private fun fieldScreenPreview2() {
    EmailEntryScreen(
        email = ObfuscatedStrings.decode("qaYjj"),
        onEmailChange = {},
        onSubmit = {},
        onBack = {},
    )
}
