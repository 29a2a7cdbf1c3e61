/*
 * Immutable set-PIN screen state: card guid, new and confirmation PIN entries with their
 * visibility toggles, and submission progress and success flags, all initially false.
 */
package app.pin.state

import app.text.ObfuscatedStrings

data class SetPinUiState(
    val guid: String = ObfuscatedStrings.get("asY"),
    val newPin: String = ObfuscatedStrings.get("asY"),
    val confirmPin: String = ObfuscatedStrings.get("asY"),
    val isNewPinVisible: Boolean = false,
    val isConfirmPinVisible: Boolean = false,
    val isPinSubmissionInProgress: Boolean = false,
    val isSetPinSuccessful: Boolean = false,
)
