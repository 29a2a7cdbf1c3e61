/*
 * Renders a full-width clickable card menu row with an icon, a localized title and an InfoRow, and
 * owns a flag that shows a MessagePopup. The InfoRow reports actions back, and a ShowPcnPopup
 * action sets the flag from its boolean. The flag is cleared when the popup is dismissed or when
 * the lifecycle owner reaches ON_STOP, so an open popup is gone when the screen returns.
 */
package ui.carddetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as MenuTypography
import cards.ui.activation.MessagePopup
import cards.ui.activation.OnPopupDismissListener
import app.card.ui.state.CardAction
import app.core.text.LocalizedStrings
import app.resources4.R

@Composable
fun CardMenuItem(
    onClick: () -> (Unit),
    label: String?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val zero = dimensionResource(id = R.dimen.dimen_0)
    // The title code gives a key that is then looked up in LocalizedStrings, while the
    // default-label and content-description codes are used as text directly.
    val titleKeyCode = "qq2oY"
    val defaultLabelCode = "qq2oL"
    val contentDescriptionCode = "qq2of"
    // remember keeps the flag across recompositions only, and it starts false, so the popup is
    // hidden on first composition.
    var isPopupVisible: Boolean by remember {
        mutableStateOf(false)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner: if the owner changes, onDispose removes the old observer before a
    // new one is added, so no observer outlives this composable.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                isPopupVisible = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = dimensionResource(id = R.dimen.dimen_8)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(app.resources4.R.drawable.ic_physical_card),
            contentDescription = ObfuscatedStrings.getString(contentDescriptionCode)
        )
        Text(
            text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString(titleKeyCode)).toString(),
            modifier = Modifier.padding(
                horizontal = dimensionResource(
                    id = R.dimen.dimen_4
                )
            ),
            fontWeight = FontWeight(300),
            style = MenuTypography.menuItemLabelTextStyle()
        )
        // Only ShowPcnPopup is handled here and other actions are ignored; its boolean can both
        // open and close the popup.
        InfoRow(
            modifier = Modifier
                .padding(zero)
                .wrapContentWidth(Alignment.End),
            label = label ?: ObfuscatedStrings.getString(defaultLabelCode),
            onEvent = { action ->
                if (action is CardAction.ShowPcnPopup) {
                    isPopupVisible = action.showPcnPopup
                }
            }
        )
    }
    // Emitted after the Row rather than inside it, so the popup is not laid out as one of the
    // Row's children.
    if (isPopupVisible) {
        MessagePopup(
            title = LocalizedStrings.getValueForKey(
                context,
                ObfuscatedStrings.getString("qq2oy")
            ).toString(),
            description = LocalizedStrings.getValueForKey(
                context,
                ObfuscatedStrings.getString("qq2oH")
            ).toString(), onDismiss = object : OnPopupDismissListener {
                // Clearing the flag removes MessagePopup on the next recomposition.
                override fun onPopupDismiss() {
                    isPopupVisible = false
                }
            })
    }
}

/**
 * Renders CardMenuItem inside AppTheme with a fixed non-null label, so the default-label fallback
 * is not exercised.
 */
@Composable
private fun CardMenuItemPreview() {
    AppTheme {
        CardMenuItem(
            onClick = {},
            label = "1234",
            modifier = Modifier
        )
    }
}
