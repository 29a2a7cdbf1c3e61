/*
 * Previews CommunicationChannelsSection, called with no arguments, against a painted background.
 */
package app.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

object ContentPreviews {
    @Preview(showBackground = true)
    @Composable
    private fun buildContent() {
        CommunicationChannelsSection()
    }
}
