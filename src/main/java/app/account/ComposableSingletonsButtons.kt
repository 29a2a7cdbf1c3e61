/*
 * Private composables that render AuthForm with fixed decoded strings. The first passes only the
 * first argument, and the other two also set secondMessageKey, so each variant can be viewed on
 * its own.
 */
package app.account

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

@Composable
private fun buttonsFirstPreview() {
    AuthForm(
        ObfuscatedStrings.decode("qaYaO"),
    )
}

@Composable
private fun buttonsSecondPreview() {
    AuthForm(
        ObfuscatedStrings.decode("qaYad"),
        secondMessageKey = ObfuscatedStrings.decode("qaYar"),
    )
}

@Composable
private fun buttonsThirdPreview() {
    AuthForm(
        ObfuscatedStrings.decode("qaYa2"),
        secondMessageKey = ObfuscatedStrings.decode("qaYat"),
    )
}
