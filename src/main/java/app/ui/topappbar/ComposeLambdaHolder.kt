/*
 * Holds two composable lambdas that draw OutlinedInputField with a fixed decoded value. The
 * onValueChange handlers are empty, so nothing here keeps typed text.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

// Компонуемые лямбды для превью
internal object ComposeLambdaHolder {
    internal val lambda1000099495: @Composable () -> Unit = {
        OutlinedInputField(
            value = ObfuscatedStrings.decode("qNfm"),
            onValueChange = {},
            placeholder = ObfuscatedStrings.decode("qNfQ"),
        )
    }

    /**
     * Passes no placeholder, so the parameter's default applies.
     */
    internal val lambda1009606962: @Composable () -> Unit = {
        OutlinedInputField(
            value = ObfuscatedStrings.decode("qNfy"),
            onValueChange = {},
        )
    }
}
