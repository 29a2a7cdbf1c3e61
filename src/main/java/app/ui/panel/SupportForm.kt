package app.ui.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.pin.event.PinEvent
import app.pin.event.PinUiEvent
import app.pin.setpin.R.StringRes
import app.pin.setpin.TextStyles
import app.resources4.R

/**
 * The set-PIN form under [SettingsItem]'s names: the new PIN ([title]) and its confirmation
 * ([subtitle]) with their visibility ([switchCheckedOn], [showDot]), and the submit button. While
 * a submission runs ([isButtonNext]) the fields are read-only; the button's text shows whether the
 * entry is valid ([isShowDivider]) and a tap always asks to submit, so the view model can say what
 * is wrong with an invalid entry. [onClick] is what closes the screen.
 */
@Composable
fun SupportForm(
    onClick: () -> Unit,
    modifier: Modifier,
    isShowDivider: Boolean,
    isButtonNext: Boolean,
    title: String,
    subtitle: String,
    showDot: Boolean,
    switchCheckedOn: Boolean,
    onChange: (PinEvent) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CredentialsForm(
            newPin = title,
            confirmPin = subtitle,
            newPinVisible = switchCheckedOn,
            confirmPinVisible = showDot,
            isEnabled = !isButtonNext,
            focusManager = LocalFocusManager.current,
            modifier = Modifier.fillMaxWidth(),
            onEvent = onChange,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.DimenRes.dimen_24)))
        Button(
            onClick = { onChange(PinUiEvent.CloseRequested(onClick)) },
            enabled = !isButtonNext,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(StringRes.set_pin_submit_text), style = TextStyles.submitButtonStyle(isShowDivider))
        }
    }
}
