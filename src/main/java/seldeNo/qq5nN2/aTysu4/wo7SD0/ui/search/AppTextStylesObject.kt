/*
 * Wraps the package's top-level text-style functions in an object so callers can write
 * AppTextStyles.name(). Each member only forwards to the function of the same name and adds no
 * styling of its own.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The gift-card screens' text styles of AppTextStyles.kt, reachable as AppTextStyles.xxx().
 */
object AppTextStyles {
    @Composable
    fun bodySmallStyle(): TextStyle = seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.bodySmallStyle()

    @Composable
    fun underlineTextStyle(): TextStyle = seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.underlineTextStyle()

    @Composable
    fun labelStyle(): TextStyle = seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.labelStyle()

    @Composable
    fun bodyMediumRegularStyle(): TextStyle = seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.bodyMediumRegularStyle()

    /**
     * The default colour is read from MaterialTheme at the call, so it follows whatever theme is
     * in effect there.
     */
    @Composable
    fun bodyMediumBoldStyle(color: Color = MaterialTheme.colorScheme.primary): TextStyle =
        seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.bodyMediumBoldStyle(color)
}
