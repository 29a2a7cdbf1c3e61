/*
 * Each style here calls the same-named package-level function, so the styles themselves are
 * defined there.
 */
package app.pin.setpin

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The set-PIN screen's text styles of TextStyles.kt under one name. */
object TextStyles {
    @Composable
    fun submitButtonStyle(isEnabled: Boolean): TextStyle = app.pin.setpin.submitButtonStyle(isEnabled)

    @Composable
    fun headerStyle(): TextStyle = app.pin.setpin.headerStyle()

    @Composable
    fun subheadingStyle(): TextStyle = app.pin.setpin.subheadingStyle()

    @Composable
    fun textFieldStyle(): TextStyle = app.pin.setpin.textFieldStyle()
}
