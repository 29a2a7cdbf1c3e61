/*
 * A private composable renders AuthHelpContent with no arguments.
 */
package app.account

import androidx.compose.runtime.Composable

@Composable
private fun emptyScreenPreview() {
    AuthHelpContent()
}
