package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.session.ui.R
import app.text.ObfuscatedStrings

object EmailIconPreviews {
    @Composable
    fun EmailIconButtonContent() {
        // Disabled and given a no-op onClick, so the button renders inactive.
        OutlinedIconButton(
            icon = R.DrawableIds.ic_email,
            contentDescription = ObfuscatedStrings.getString("qNfjg"),
            onClick = {},
            enabled = false
        )
    }
}
