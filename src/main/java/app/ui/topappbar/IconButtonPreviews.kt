/*
 * Holds three composable lambdas. Each one wraps an IconLabelButton in a Surface filled with the
 * theme's background color, so the button shows on that backdrop and not on a bare canvas. The
 * three versions differ only in label, icon and enabled flag.
 */
package app.ui.topappbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

// Компонуемые лямбды для превью
internal object IconButtonPreviews {
    /**
     * Disabled version: enabled is false, and the icon is the external-navigation drawable from
     * app.resources4.
     */
    internal val lambda126433831: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.background,
        ) {
            IconLabelButton(
                text = ObfuscatedStrings.decode("qNflP"),
                iconRes = app.resources4.R.DrawableRes.ic_external_navigation,
                onClick = {},
                enabled = false,
            )
        }
    }

    /**
     * Enabled version that uses the copy-to-clipboard drawable.
     */
    internal val lambda1309563615: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.background,
        ) {
            IconLabelButton(
                text = ObfuscatedStrings.decode("qNflm"),
                iconRes = app.resources4.R.DrawableRes.ic_copy_clipboard,
                onClick = {},
                enabled = true,
            )
        }
    }

    internal val lambda1430103464: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.background,
        ) {
            // Uses a platform drawable from android.R instead of app.resources4, so this version
            // does not depend on the app's resource class.
            IconLabelButton(
                text = ObfuscatedStrings.decode("qNflL"),
                iconRes = android.R.drawable.ic_menu_info_details,
                onClick = {},
                enabled = true,
            )
        }
    }
}
