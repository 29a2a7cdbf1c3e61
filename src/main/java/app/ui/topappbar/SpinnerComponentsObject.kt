package app.ui.topappbar

import androidx.compose.runtime.Composable

/** The loading spinners of SpinnerComponents.kt under one name. */
object SpinnerComponents {
    /** Covers the screen and takes its touches while loading. */
    @Composable
    fun FullScreenSpinner() {
        ClickableSpinner()
    }

    /** The default spinner: the same blocking spinner at its default size. */
    @Composable
    fun Spinner() {
        ClickableSpinner()
    }

    /** A spinner centred in its space, leaving touches alone. */
    @Composable
    fun CenteredSpinner() {
        app.ui.topappbar.CenteredSpinner()
    }

    @Composable
    operator fun invoke() {
        ClickableSpinner()
    }
}
