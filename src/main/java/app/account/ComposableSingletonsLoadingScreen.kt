/*
 * A private composable renders WalletCardContent with no arguments.
 */
package app.account

import androidx.compose.runtime.Composable

@Composable
private fun loadingScreenPreview() {
    WalletCardContent()
}
