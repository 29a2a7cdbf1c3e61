/*
 * Holds one composable lambda that draws an OutlinedButton with a decoded label and a click
 * handler that does nothing.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

// Компонуемые лямбды для превью
internal object ActionButtonPreviews {
    internal val lambda308485414: @Composable () -> Unit = {
        OutlinedButton(
            text = ObfuscatedStrings.decode("qNf6"),
            onClick = {},
        )
    }
}
