package app.pin.state

/** Which snackbar a message is shown in: success, warning (error), or none. */
enum class SnackBarState {
    None,
    Success,
    Error,
}
