package app.session.ui

/**
 * An error as the screens' states carry it: the text to show and, when the server gave one, its
 * error code.
 */
data class ErrorData(
    val message: String,
    val code: String? = null,
) {
    val errorMessage: String get() = message
    val errorCode: String? get() = code
}
