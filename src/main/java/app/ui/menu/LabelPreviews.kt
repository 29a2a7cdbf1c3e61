/*
 * Renders MenuSectionHeader twice in previews with the system UI shown. Each preview takes its
 * name, email and avatar text from StringDecoder under a different set of keys, so the two header
 * variants can be compared.
 */
package app.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.text.StringDecoder

object LabelPreviews {
    @Preview(showBackground = true, showSystemUi = true)
    @Composable
    private fun buildFirstLabel() {
        // None of the header text is written literally; each value is looked up by key when the
        // preview composes.
        MenuSectionHeader(
            name = StringDecoder.getString("a1R"),
            email = StringDecoder.getString("a1D"),
            avatarUrl = StringDecoder.getString("a1I")
        )
    }

    @Preview(showBackground = true, showSystemUi = true)
    @Composable
    private fun buildSecondLabel() {
        MenuSectionHeader(
            name = StringDecoder.getString("a18"),
            email = StringDecoder.getString("a1W"),
            avatarUrl = StringDecoder.getString("a1F")
        )
    }
}
