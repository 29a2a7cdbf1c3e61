/*
 * Exposes, to this module only, a composable lambda that renders DisputeScreen with an empty
 * Modifier.
 */
package app.transaction.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.transactions.DisputeScreen

object TransactionsPreviewComposables {
    internal val previewContent: @Composable () -> Unit = {
        DisputeScreen(Modifier)
    }
}
