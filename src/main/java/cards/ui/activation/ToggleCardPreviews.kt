/*
 * Previews a list of four notification toggles. Each toggle takes a Boolean callback for its new
 * value and a separate no-argument action callback, and every handler is empty.
 */
package cards.ui.activation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview functions for toggle components.
 */
object ToggleCardPreviews {

    // region Preview - TogglePreviewContent

    @Preview(showBackground = true)
    @Composable
    private fun TogglePreviewContent() {
        // Every argument is positional, so their order alone decides which flag and which handler
        // each parameter receives. Reordering same-typed parameters in NotificationToggleList
        // would rebind these values without a compile error.
        NotificationToggleList(
            Modifier,
            false,
            true,
            true,
            true,
            ::onFirstToggle,
            ::onSecondToggle,
            ::onThirdToggle,
            ::onFourthToggle,
            ::onFirstAction,
            ::onSecondAction,
            ::onThirdAction,
            ::onFourthAction,
            false
        )
    }

    private fun onFirstToggle(value: Boolean) {}

    private fun onSecondToggle(value: Boolean) {}

    private fun onThirdToggle(value: Boolean) {}

    private fun onFourthToggle(value: Boolean) {}

    private fun onFirstAction() {}

    private fun onSecondAction() {}

    private fun onThirdAction() {}

    private fun onFourthAction() {}
}
