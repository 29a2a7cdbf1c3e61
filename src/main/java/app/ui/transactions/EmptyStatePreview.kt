/*
 * Renders the summary screen from a default-constructed UiState, with no other input.
 */
package app.ui.transactions

import androidx.compose.runtime.Composable
import app.session.ui.UiState

internal object EmptyStatePreview {
    @Composable
    fun emptyStateContent() {
        SummaryScreen(state = UiState())
    }
}
