/*
 * Shows a bottom sheet menu for adding a card, with a header, a description line and two or three
 * arrow buttons. Each button first reports a CardSelectedEvent with its own key to onEvent, then
 * navigates to its destination only when the host activity is a Navigator2. Dismissing the sheet
 * sends DismissEvent, and one more CardSelectedEvent goes out once when the sheet first enters
 * composition. All visible text comes from LocalizedStrings, looked up by keys decoded at runtime.
 */
package app.ui.cards.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import app.cards.di3.AddCardEvent
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.ui.theme.AppTheme
import app.session.ui.ModalSheet
import app.ui.topappbar.ArrowMenuButton
import app.ui.theme.typography.AppTypography as CardTypography
import com.app.resources.R
import app.core.text.LocalizedStrings
import app.legal.util.ActivityUtils
import app.text.ObfuscatedStrings

@Preview
@Composable
private fun PreviewCardsMenu() {
    AppTheme {
        // The empty handler lets the preview render with default arguments, so the first option
        // stays hidden.
        AddCardSheet(onEvent = {})
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddCardSheet(
    modifier: Modifier = Modifier,
    onEvent: (AddCardEvent) -> Unit,
    showFirstOption: Boolean = false
) {
    // Keyed on Unit, this runs once each time the sheet enters composition, not on recomposition,
    // so the event is sent before any button is pressed.
    LaunchedEffect(Unit) {
        onEvent(AddCardEvent.CardSelectedEvent(ObfuscatedStrings.decode("qqS4")))
    }
    // Looked up once per composition and captured by every click handler below.
    val activity = ActivityUtils.getActivity(LocalContext.current)
    val sheetState = rememberModalBottomSheetState()
    val header = LocalizedStrings.getValueForKey(LocalContext.current, ObfuscatedStrings.decode("qqSS")).toString()
    val headerStyle = CardTypography.noCardHeaderTextStyle()
    val bgColor = colorResource(R.color.layer2BackgroundColor)

    ModalSheet(
        modifier = modifier,
        title = header,
        titleStyle = headerStyle,
        sheetState = sheetState,
        containerColor = bgColor,
        onDismiss = { onEvent(AddCardEvent.DismissEvent) },

    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.margin_xxs)),
            text = LocalizedStrings.getValueForKey(LocalContext.current, ObfuscatedStrings.decode("qqSd")).toString(),
            textAlign = TextAlign.Center,
            style = CardTypography.noCardDescriptionTextStyle(),
        )

        // Defaults to false, so the contactless option appears only when a caller asks for it.
        if (showFirstOption) {
            ArrowMenuButton(
                text = LocalizedStrings.getValueForKey(LocalContext.current, ObfuscatedStrings.decode("qqSz"))
                    .toString()
            ) {
                // The event is sent even when the navigation below is skipped.
                onEvent(AddCardEvent.CardSelectedEvent(ObfuscatedStrings.decode("qqS0")))
                val nav = activity
                // When the activity is not a Navigator2, the click only reports the event and no
                // navigation happens.
                if (nav is Navigator2) {
                    nav.navigateTo(Destination.ADD_CONTACTLESS_CARD_FROM_MENU)
                }
            }
        }

        ArrowMenuButton(
            text = LocalizedStrings.getValueForKey(LocalContext.current, ObfuscatedStrings.decode("qqSO")).toString()
        ) {
            onEvent(AddCardEvent.CardSelectedEvent(ObfuscatedStrings.decode("qqSZ")))
            val nav = activity
            if (nav is Navigator2) {
                nav.navigateTo(Destination.OPEN_QR_SCANNER)
            }
        }

        ArrowMenuButton(
            text = LocalizedStrings.getValueForKey(LocalContext.current, ObfuscatedStrings.decode("qqSi"))
                .toString()
        ) {
            onEvent(AddCardEvent.CardSelectedEvent(ObfuscatedStrings.decode("qqSe")))
            val nav = activity
            if (nav is Navigator2) {
                nav.navigateTo(Destination.REDEEM_CARD)
            }
        }

        // Modifier.weight exists only in a Column or Row scope, so ModalSheet's content lambda
        // runs in one, and this spacer takes the space left below the buttons.
        Spacer(modifier = Modifier.weight(1f))
    }
}
