package app.pin.state

import app.text.ObfuscatedStrings

/**
 * A message built without arguments has snackBarState None. Each message shown takes the next
 * [id], so a message equal to the last one still counts as new and shows again.
 */
data class SnackBarMessage(
    val key: String = ObfuscatedStrings.get("asj"), val snackBarState: SnackBarState = SnackBarState.None,
    val id: Int = 0
)
