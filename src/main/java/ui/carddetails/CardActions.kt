/*
 * Draws a row of four equally weighted action tiles for a card. Each tile's label is looked up by
 * key and passed through localizeLabel. Three tiles send an analytics event and then an action
 * through onEvent. The last tile instead sets the local showMoreModal flag, which composes
 * CardDetailsScreen below the row until its onBack clears the flag.
 */
package ui.carddetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.di.component.FeatureFlags
import app.di.component.OptionalFeature
import cards.ui.activation.CardDetailsState
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.core.icons.R.drawable as DrawableRes
import app.core.resources.R.dimen as DimenRes
import app.core.text.LocalizedStrings
import app.text.StringDecoder

@Composable
fun CardActions(
    modifier: Modifier = Modifier,
    onEvent: (CardEvent) -> Unit,
    state: CardDetailsState,
    billingAddressEditable: Boolean
) {
    // The flag and the billing check below are used only to count enabled items for the tile
    // weight.
    val isFeatureEnabled = FeatureFlags.isFeatureEnabled(OptionalFeature.CARD_SET_PIN)
    val isBillingAddressEnable = state.isBillingAddressEnabled && billingAddressEditable
    val enabledCount = listOf(
        isFeatureEnabled,
        isBillingAddressEnable
    ).count { it }
    // With both counted items true, enabledCount is 2 and width is 1/3; with neither, it is 1. All
    // four tiles get this same weight, so they share the row equally.
    val width = 1f / (enabledCount + 1)
    // Kept with remember so the modal stays open across recompositions until onBack resets it.
    var showMoreModal by remember { mutableStateOf(false) }
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.dimen_11))
    ) {
        // The Unit key makes this run once when the row enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            onEvent(CardAction.Initialize)
        }
        // Whether the tile is enabled comes from state.isSetPinEnabled, not from the feature flag
        // read above.
        ActionTile(
            modifier = Modifier.weight(width),
            iconId = DrawableRes.ic_card_pin,
            text = LocalizedStrings
                .getValueForKey(LocalContext.current, StringDecoder.decode("qq2qF"))
                .toString().localizeLabel(),
            onClick = {
                onEvent(CardEvent.AnalyticsEvent(StringDecoder.decode("qq2qI")))
                onEvent(CardAction.SetPinEvent)
            },
            enabled = state.isSetPinEnabled
        )
        ActionTile(
            modifier = Modifier.weight(width),
            iconId = DrawableRes.ic_transactions,
            text = LocalizedStrings
                .getValueForKey(LocalContext.current, StringDecoder.decode("qq2qh"))
                .toString().localizeLabel(),
            onClick = {
                onEvent(CardEvent.AnalyticsEvent(StringDecoder.decode("qq2qw")))
                onEvent(CardAction.ViewAllTransactionsEvent)
            },
            enabled = state.isViewTransactionsEnabled
        )
        // The billing tile is enabled only by the billingAddressEditable parameter; the state flag
        // affects only the weight.
        ActionTile(
            modifier = Modifier.weight(width),
            iconId = DrawableRes.ic_billing_address,
            text = LocalizedStrings
                .getValueForKey(LocalContext.current, StringDecoder.decode("qq2qb"))
                .toString()
                .localizeLabel(),
            onClick = {
                if (billingAddressEditable) {
                    // The analytics key is chosen by billingAddressEditable, and the same edit
                    // action follows in both branches.
                    onEvent(CardEvent.AnalyticsEvent(StringDecoder.decode("qq2qA")))
                } else {
                    onEvent(CardEvent.AnalyticsEvent(StringDecoder.decode("qq2Vc")))
                }
                onEvent(CardAction.EditBillingAddressEvent)
            },
            enabled = billingAddressEditable
        )
        // This tile is always enabled and sends no event; it only opens the local modal.
        ActionTile(
            modifier = Modifier.weight(width),
            iconId = DrawableRes.ic_more,
            text = LocalizedStrings
                .getValueForKey(LocalContext.current, StringDecoder.decode("qq2qR"))
                .toString()
                .localizeLabel(),
            onClick = { showMoreModal = true },
            enabled = true
        )
    }
    // The modal is composed outside the Row and receives the same state and onEvent as the tiles.
    if (showMoreModal) {
        CardDetailsScreen(
            state = state,
            onEvent = onEvent,
            onBack = {
                showMoreModal = false
            }
        )
    }
}

// For two specific locales, the first separator in the label is replaced by another string.
@Composable
private fun String.localizeLabel(): String {
    // Only the first locale in the configuration list is checked.
    val currentLocale = LocalConfiguration.current.locales[0]
    // The cache is keyed on both the label and the locale, so a change in either one recomputes
    // the label.
    return remember(this, currentLocale) {
        if ((currentLocale.language == StringDecoder.decode("qq2V3") &&
                currentLocale.country == StringDecoder.decode("qq2Vl")) ||
            (currentLocale.language == StringDecoder.decode("qq2VE") &&
                currentLocale.country == StringDecoder.decode("qq2Vo"))
        ) {
            // The label is split at every separator, then rebuilt so that only the first
            // occurrence is replaced. For parts [a, b, c], the result is a, then the replacement,
            // then b, the original separator and c.
            val separator = StringDecoder.decode("qq2Vg")
            val parts = split(separator)
            // A label without the separator gives a single part and is returned unchanged.
            if (parts.size > 1) {
                parts[0] + StringDecoder.decode("qq2Vm") +
                    parts.subList(1, parts.size).joinToString(separator)
            } else {
                this
            }
        } else {
            this
        }
    }
}

@McwPreview
@Composable
private fun CardActionsPreview() {
    // The preview uses a default state, a no-op event handler and a non-editable billing address.
    AppTheme {
        CardActions(
            state = CardDetailsState(),
            onEvent = {},
            billingAddressEditable = false
        )
    }
}
