package cards.ui.activation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.text.StringDecoder

/**
 * Preview functions for action components.
 */
object ActionCardPreviews {

    // region Preview - ActionPreviewContent
    /**
     * Full preview content for the card action screen.
     */
    @Preview(showBackground = true)
    @Composable
    private fun ActionPreviewContent() {
        // Title and description are produced by StringDecoder.decode at render time; the action
        // handler does nothing.
        CardActionScreen(
            cardName = StringDecoder.decode("qqUoa"),
            walletName = StringDecoder.decode("qqUoq"),
            onContinue = ::onActionClick
        )
    }

    private fun onActionClick() {}
}
