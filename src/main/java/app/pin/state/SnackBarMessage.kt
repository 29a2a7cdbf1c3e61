package app.pin.state

import app.text.ObfuscatedStrings

/**
 * A message built without arguments has snackBarState None.
 */
data class SnackBarMessage(
    val key: String = ObfuscatedStrings.get("asj"), val snackBarState: SnackBarState = SnackBarState.None
)
