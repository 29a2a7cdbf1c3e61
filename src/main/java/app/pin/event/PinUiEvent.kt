/*
 * Screen interactions for the set-PIN form: text entered per field, visibility toggles, and a
 * close request carrying a callback.
 */
package app.pin.event

sealed class PinUiEvent : PinEvent {
    data class NewPinEntered(val newPin: String) : PinUiEvent()
    data class ConfirmPinEntered(val confirmPin: String) : PinUiEvent()
    data class CloseRequested(val onClose: () -> Unit) : PinUiEvent()
    object ToggleNewPinVisibility : PinUiEvent()
    object ToggleConfirmPinVisibility : PinUiEvent()
}
