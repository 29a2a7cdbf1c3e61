/*
 * Renders a single MenuItem in an IDE preview, with its click handler set to a no-op.
 */
package app.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

object ButtonPreviews {
    @Preview(showBackground = true)
    @Composable
    private fun buildButton() {
        MenuItem(onClick = {})
    }
}
