/*
 * Lays out card details as a full-width column: a top row pairs a status row holding the
 * expiration date with CardNumberRow, then a small spacer and HideShowLinkButton sit beneath.
 * CardDetailsState drives the top row, and the activation-event callback goes to both
 * CardNumberRow and the link button, so actions there flow back to the caller.
 */
package ui.carddetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.card.ui.state.CardEvent
import cards.ui.activation.CardDetailsState

/**
 * Display the card detail live data in a vertical layout.
 *
 * @param state The card details state to display.
 * @param onCardActivationEvent Callback to pass any resulting card activation events.
 * @param modifier Modifier used to adjust the layout or drawing content.
 */
@Composable
fun CardInfo(
    state: CardDetailsState,
    onCardActivationEvent: (CardEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween places the expiration status at the start edge and the card number at the
        // end, centered vertically against each other.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The expiration date is only shown when the unmasked view is active
            val cardExpirationDate = (
                    if (state.showUnmaskedView) {
                        // A null cardViewData or a null date falls through the elvis operator to
                        // the same fallback string as the masked case.
                        state.cardViewData?.cardExpirationDate
                    } else {
                        null
                    }
                    ) ?: ObfuscatedStrings.getString("qq2oI")

            // The end padding keeps a gap before the card number; the label is looked up in
            // LocalizedStrings with the current Context.
            StatusRow(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = dimensionResource(R.dimen.dimen_2),
                        bottom = 0.dp,
                    ),
                label = LocalizedStrings.getValueForKey(LocalContext.current, ObfuscatedStrings.getString("qq2oA")).toString(),
                value = cardExpirationDate,
            )

            // Gets the whole state and callback rather than a derived value.
            CardNumberRow(Modifier, onCardActivationEvent, state)
        }

        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.margin_xxxs)),
        )
        // The callback itself is the click handler, so the button chooses which CardEvent it
        // sends.
        HideShowLinkButton(
            onClick = onCardActivationEvent,
        )
    }
}

@Composable
@McwPreview
private fun CardInfoPreview() {
    AppTheme {
        TextInputFieldPreviews {
        }
    }
}
