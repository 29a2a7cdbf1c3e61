/*
 * A private composable renders AuthFooter with an onClick that does nothing.
 */
package app.account

import androidx.compose.runtime.Composable

@Composable
private fun spinnerScreenPreview() {
    AuthFooter(
        onClick = {},
    )
}
