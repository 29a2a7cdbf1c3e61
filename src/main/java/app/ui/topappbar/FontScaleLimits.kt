package app.ui.topappbar

import androidx.compose.runtime.Composable

/** Caps the font scale of content at maxScale (never below 1.0), through ProvideClampedFontScale. */
@Composable
fun LimitedFontScale(maxScale: Float, content: @Composable () -> Unit) {
    ProvideClampedFontScale(maxFontScale = maxScale, content = content)
}

/** The app's default blocking spinner (SpinnerComponents.Spinner). */
@Composable
fun Spinner() {
    ClickableSpinner()
}
