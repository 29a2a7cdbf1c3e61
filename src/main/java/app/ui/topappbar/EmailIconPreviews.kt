/*
 * Composable preview content that renders the email icon button with a label looked up by key.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.session.ui.R
import app.text.ObfuscatedStrings

object EmailIconPreviews {
    @Composable
    fun EmailIconButtonContent() {
        // Gets an empty click lambda and is passed as disabled.
        OutlinedIconButton(
            iconRes = R.DrawableIds.ic_email,
            text = ObfuscatedStrings.getString("qNfjg"),
            onClick = {},
            enabled = false
        )
    }
}
