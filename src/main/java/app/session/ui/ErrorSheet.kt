/*
 * Shows a modal bottom sheet with a title, a centered description and one outlined button, and
 * passes dismissal and the button click to caller callbacks; a private preview renders it with
 * no-op callbacks.
 */
package app.session.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.SecureFlagPolicy
import app.core.resources.R
import app.ui.topappbar.OutlinedButton
import app.ui.theme.typography.AppTypography as TypographyStyles
import app.core.text.PromoConfig
import app.text.ObfuscatedStrings

@Composable
fun ErrorBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
) {
    // Each constant key passes through getString, and the result is then resolved with
    // PromoConfig.getValueForKey; toString turns whatever that returns into displayable text.
    val title = ObfuscatedStrings.getString("qNgNo")
    val description = ObfuscatedStrings.getString("qNgNf")
    val action = ObfuscatedStrings.getString("qNgNY")

    val context = LocalContext.current

    val localModifier = modifier
        .padding(bottom = dimensionResource(id = R.dimen.dimen_32))

    // SecureOff leaves the window's secure flag off, so the sheet may appear in screenshots.
    ModalSheet(
        modifier = localModifier,
        onDismiss = onDismiss,
        properties = ModalBottomSheetProperties(SecureFlagPolicy.SecureOff, true, true),
        title = PromoConfig.getValueForKey(context, title).toString(),
    ) {
        Text(
            PromoConfig.getValueForKey(context, description).toString(),
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_16)),
            textAlign = TextAlign.Center,
            style = TypographyStyles.description2TextStyle(),
        )
        // The button only calls onAction; closing the sheet is left to the caller.
        OutlinedButton(
            text = PromoConfig.getValueForKey(context, action).toString(),
            onClick = { onAction() }
        )
    }
}

@ComponentPreviews
@Composable
private fun ErrorSheetPreview(
) {
    ErrorBottomSheet(
        onDismiss = {},
        onAction = {},
    )
}
