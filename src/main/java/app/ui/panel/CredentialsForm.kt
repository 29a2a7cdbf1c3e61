/*
 * Renders a stateless PIN entry form with two stacked fields, one for a new PIN and one to confirm
 * it. The caller owns all values and visibility flags, and every edit or icon tap goes back to it
 * as a PinUiEvent through onEvent. The caller must pass the updated values back in. Both fields
 * share one FocusManager, and isEnabled sets whether both are read-only.
 */
package app.ui.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import app.core.text.LocalizedStrings
import app.pin.event.PinEvent
import app.pin.event.PinUiEvent
import app.resources4.R
import app.text.ObfuscatedStrings

@Composable
fun CredentialsForm(
    newPin: String,
    confirmPin: String,
    newPinVisible: Boolean,
    confirmPinVisible: Boolean,
    isEnabled: Boolean,
    focusManager: FocusManager,
    modifier: Modifier,
    onEvent: (PinEvent) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PinTextField(
            value = newPin,
            onValueChange = { onEvent(PinUiEvent.NewPinEntered(it)) },
            label = LocalizedStrings.getValueForKey(LocalContext.current, ObfuscatedStrings.getString("axY")).toString(),
            isVisible = newPinVisible,
            readOnly = !isEnabled,
            onIconClick = { onEvent(PinUiEvent.ToggleNewPinVisibility) },
            focusManager= focusManager
        )
        // The vertical gap between the two fields comes from a dimension resource.
        Spacer(modifier = Modifier.height(dimensionResource(R.DimenRes.dimen_16)))

        PinTextField(
            value = confirmPin,
            onValueChange = { onEvent(PinUiEvent.ConfirmPinEntered(it)) },
            label = LocalizedStrings.getValueForKey( LocalContext.current, ObfuscatedStrings.getString("axL")).toString(),
            isVisible = confirmPinVisible,
            readOnly = !isEnabled,
            onIconClick = { onEvent(PinUiEvent.ToggleConfirmPinVisibility) },
            focusManager= focusManager

        )
    }
}

@Preview(showBackground = true)
@Composable
fun CredentialsFormPreview() {
    // isEnabled is false here, so both fields render read-only. The empty onEvent means no input
    // can change the shown values.
    CredentialsForm(
        newPin = ObfuscatedStrings.getString("axv"),
        confirmPin = ObfuscatedStrings.getString("ax1"),
        newPinVisible = true,
        confirmPinVisible = true,
        isEnabled = false,
        modifier = Modifier.fillMaxWidth(),
        onEvent = {} ,
        // No-op focus manager for the preview
        focusManager = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            // Returning false reports that focus did not move.
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
    )
}
