package app.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * Styles of legal sentences with links in them (terms and privacy): running text, and the tappable
 * parts, built on the app's text styles ([app.ui.theme.typography.AppTypography]).
 */
object AppTypography {

    /** The running text: the app's paragraph body style. */
    @Composable
    fun textStyle(): TextStyle = app.ui.theme.typography.AppTypography.description2TextStyle()

    /** A tappable part: the app's link style, underlined so it reads as a link inside a sentence. */
    @Composable
    fun linkStyle(): TextStyle =
        app.ui.theme.typography.AppTypography.linkButtonTextStyle().copy(textDecoration = TextDecoration.Underline)
}
