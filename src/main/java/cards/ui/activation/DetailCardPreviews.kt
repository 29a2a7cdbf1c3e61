/*
 * Renders the activation section in an IDE preview. It uses a freshly built CardDetailsState and
 * callbacks that do nothing, so the layout can be checked without a live card.
 */
package cards.ui.activation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.card.ui.state.CardEvent

/**
 * Preview functions for detail components.
 */
object DetailCardPreviews {

    // region Preview - DetailPreviewContent
    /**
     * Full preview content for card details view.
     */
    @Preview(showBackground = true)
    @Composable
    private fun DetailPreviewContent() {
        // A default-constructed state, so the preview shows whatever CardDetailsState starts with.
        val state = CardDetailsState()
        ActivationSection(
            state = state,
            onEvent = ::onDetailChange,
            onActivateClick = ::onDetailEdit,
            onMenuClick = ::onDetailDelete,
            modifier = Modifier
        )
    }

    /**
     * Receives every CardEvent from the section and drops it.
     */
    private fun onDetailChange(event: CardEvent) {}

    private fun onDetailEdit() {}

    private fun onDetailDelete() {}
}
