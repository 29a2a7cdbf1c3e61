package app.ui.compose

import androidx.compose.runtime.Composable

/**
 * Composable that emits no UI; the callback is not invoked.
 */
@Composable
fun ComposableScreen(
    content: () -> Unit
) {
}
