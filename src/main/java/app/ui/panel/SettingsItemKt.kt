/*
 * Builds one settings row as a vertically stacked, horizontally centred column, with a
 * DetailColumn above a SupportForm. Both children fill the width and get the same margin_xxs
 * padding. Every parameter except modifier is handed unchanged to SupportForm, and the preview
 * below renders one sample row.
 */
package app.ui.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import app.pin.event.PinEvent
import app.resources4.R
import app.text.ObfuscatedStrings

/**
 * The caller's modifier styles only the outer Column. Each child starts from a fresh Modifier, so
 * padding the caller adds is not repeated on the children.
 */
@Composable
fun SettingsItem(
    onClick: () -> Unit,
    modifier: Modifier,
    title: String,
    subtitle: String,
    switchCheckedOn: Boolean,
    showDot: Boolean,
    isButtonNext: Boolean,
    isShowDivider: Boolean,
    onChange : (PinEvent) -> Unit,
    ) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // First line
        DetailColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_xxs))
        )

        // This composable keeps no state, so the switch reflects switchCheckedOn exactly as passed
        // in.
        SupportForm(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_xxs)),
            isShowDivider = isShowDivider,
            isButtonNext = isButtonNext,
            title = title,
            subtitle = subtitle,
            showDot = showDot,
            switchCheckedOn = switchCheckedOn,
            onChange = onChange,
        )
    }
}

@Preview
@Composable
fun SettingsItemPreview() {
    // Sample row with the switch checked, the dot and divider shown, and the next button hidden.
    SettingsItem(
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        title = ObfuscatedStrings.decode("axaX"),
        subtitle = ObfuscatedStrings.decode("axaJ"),
        switchCheckedOn = true,
        showDot = true,
        isButtonNext = false,
        isShowDivider = true,
        onChange = {},
    )
}
