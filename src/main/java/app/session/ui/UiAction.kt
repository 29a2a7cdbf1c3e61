package app.session.ui

/**
 * A one-off action a view model sends to its screen. [ShowMessage] is handled by the common
 * collectors; every other action goes to the screen's own handler.
 */
interface UiAction {
    /** Shows [message] as a snackbar, or as an error dialog when [showSnackbar] is false. */
    data class ShowMessage(
        val message: String,
        val showSnackbar: Boolean = true,
    ) : UiAction
}
