/*
 * A private composable renders LoadingContent with isLoading set to false.
 */
package app.account

import androidx.compose.runtime.Composable

@Composable
private fun switchScreenPreview() {
    LoadingContent(isLoading = false)
}
