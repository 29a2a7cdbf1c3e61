package app.pin.setpin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import app.resources4.R
import app.ui.theme.typography.AppTypography

/** Text styles of the set-PIN screen, built on the app's typography. */
object TextStyles {
    /** The primary button text, greyed out while the button is disabled. */
    @Composable
    fun submitButtonStyle(enabled: Boolean): TextStyle =
        if (enabled) {
            AppTypography.primaryButtonTextStyle()
        } else {
            AppTypography.primaryButtonTextStyle().copy(color = colorResource(R.color.setPinSubmitButtonTextColorDisabled))
        }

    @Composable
    fun headerStyle(): TextStyle = AppTypography.header2TitleTextStyle()

    @Composable
    fun subheadingStyle(): TextStyle = AppTypography.description2TextStyle()

    @Composable
    fun textFieldStyle(): TextStyle = TextStyle(color = colorResource(R.color.setPinTextFieldColor))
}
