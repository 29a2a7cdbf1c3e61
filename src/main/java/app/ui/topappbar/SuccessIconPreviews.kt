/*
 * Holds one composable lambda that draws an IconTextButton with the success drawable, a decoded
 * label and a click handler that does nothing.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

// Компонуемые лямбды для превью
internal object SuccessIconPreviews {
    internal val lambda960679568: @Composable () -> Unit = {
        IconTextButton(
            text = ObfuscatedStrings.decode("qNfNI"),
            iconId = app.resources4.R.DrawableRes.ic_success,
            onClick = {},
        )
    }
}
