/*
 * Previews the wallet link section with label and package name text supplied through
 * StringDecoder.
 */
package cards.ui.activation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.text.StringDecoder

/**
 * Preview functions for wallet link components.
 */
object ErrorCardPreviews {

    // region Preview - ErrorPreviewContent
    @Preview(showBackground = true)
    @Composable
    private fun ErrorPreviewContent() {
        // Because showCompact is false, only the non-compact layout is previewed here.
        WalletLinkSection(
            showCompact = false,
            label = StringDecoder.decode("qqUaI"),
            packageName = StringDecoder.decode("qqUaw")
        )
    }
}
