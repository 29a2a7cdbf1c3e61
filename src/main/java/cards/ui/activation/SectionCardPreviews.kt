/*
 * Previews the card-added success view with description text from StringDecoder and a close
 * handler that ignores clicks.
 */
package cards.ui.activation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.text.StringDecoder

/**
 * Preview functions for success components.
 */
object SectionCardPreviews {

    // region Preview - SectionPreviewContent

    @Preview(showBackground = true)
    @Composable
    private fun SectionPreviewContent() {
        // Nothing here reacts to onClose, so closing in interactive mode does nothing.
        CardAddedSuccess(
            description = StringDecoder.decode("qqUj0"),
            onClose = ::onSectionClick
        )
    }

    private fun onSectionClick() {}
}
