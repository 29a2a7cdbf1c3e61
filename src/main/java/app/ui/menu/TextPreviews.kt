/*
 * Previews EmailIdText with an email string fetched from StringDecoder under a single key.
 */
package app.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.text.StringDecoder

object TextPreviews {
    @Preview(showBackground = true)
    @Composable
    private fun buildText() {
        EmailIdText(email = StringDecoder.getString("a1q1"))
    }
}
