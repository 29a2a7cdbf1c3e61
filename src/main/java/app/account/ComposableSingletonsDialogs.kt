/*
 * Three private composables render OtpVerificationScreen with no-op callbacks, each with its own
 * decoded email. One uses the default state, one shows an error with two attempts left, and one
 * shows an error with zero attempts left.
 */
package app.account

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

@Composable
private fun dialogsPreview1() {
    OtpVerificationScreen(
        email = ObfuscatedStrings.decode("qaY6q"),
        onCodeChange = {},
        onChangeEmail = {},
        onResend = {},
        onBack = {},
    )
}

@Composable
private fun dialogsPreview2() {
    OtpVerificationScreen(
        email = ObfuscatedStrings.decode("qaYVF"),
        onCodeChange = {},
        onChangeEmail = {},
        onResend = {},
        onBack = {},
        isError = true,
        attemptsLeft = 2,
    )
}

@Composable
private fun dialogsPreview3() {
    OtpVerificationScreen(
        email = ObfuscatedStrings.decode("qaYVI"),
        onCodeChange = {},
        onChangeEmail = {},
        onResend = {},
        onBack = {},
        isError = true,
        attemptsLeft = 0,
    )
}
