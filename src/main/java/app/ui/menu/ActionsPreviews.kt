/*
 * Shows SettingsMenu in an IDE preview with the system UI shown; its six callbacks are passed by
 * position as empty lambdas.
 */
package app.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

object ActionsPreviews {
    @Preview(showBackground = true, showSystemUi = true)
    @Composable
    private fun buildSettingsMenu() {
        SettingsMenu(
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
