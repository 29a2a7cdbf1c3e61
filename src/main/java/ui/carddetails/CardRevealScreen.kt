/*
 * Builds the card details screen in Compose. CardDetailsContent stacks a balance card, payment
 * buttons, card info and a menu item on a layer background, with dividers between the groups. All
 * user events leave the screen through one onEvent callback. CardNumberRow is a tappable
 * icon-and-label toggle that emits CardAction.ToggleVisibility, and its look follows
 * state.showUnmaskedView, so it changes only when the caller supplies a new state. The previews
 * render both composables with a state from previewCardDetailsState and no-op callbacks.
 */
package ui.carddetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import app.resources.BalanceCard
import app.ui.theme.typography.AppTypography as AppTextStyles
import cards.ui.activation.CardDetailsState
import cards.ui.activation.WalletStatus
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.resources5.R as IconsR
import app.core.text.LocalizedStrings
import app.core.preview.McwPreview
import app.resources5.R
import app.text.ObfuscatedStrings

/**
 * Renders the full screen with a default WalletStatus, an event handler that ignores everything
 * and controls enabled.
 */
@McwPreview
@Composable
private fun CardDetailsContentPreview() {
    val state: CardDetailsState = previewCardDetailsState()
    CardDetailsContent(
        state = state,
        onEvent = {},
        walletStatus = WalletStatus(),
        enabled = true,
    )
}

@Composable
fun CardDetailsContent(
    modifier: Modifier = Modifier,
    state: CardDetailsState,
    onEvent: (CardEvent) -> Unit,
    walletStatus: WalletStatus,
    enabled: Boolean,
) {
    // Background is applied before padding, so the color also fills the padded margin; spacedBy
    // puts a dimen_16 gap between every child, dividers included, on top of each divider's own
    // vertical padding.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.layer1BackgroundColor))
                .padding(dimensionResource(id = R.dimen.margin_xxs)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_16)),
        horizontalAlignment = Alignment.Start,
    ) {
        // The balance card reports refresh taps as CardAction.Clicked through the same onEvent as the rest
        // of the screen.
        BalanceCard(showDetails = state.isViewBalanceEnabled, onRefresh = { onEvent(CardAction.Clicked) })

        // Only PaymentButtons receives walletStatus and the enabled flag; the other children
        // ignore both and stay interactive.
        PaymentButtons(modifier = Modifier, state = state, walletStatus = walletStatus, onEvent = onEvent, isEnabled = enabled)

        HorizontalDivider(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.dimen_4)),
            thickness = dimensionResource(id = R.dimen.dimen_1),
            color = colorResource(id = R.color.dividerColor),
        )

        // CardInfo receives the same onEvent, so its events reach the caller through the one
        // channel the screen uses.
        CardInfo(state = state, onCardActivationEvent = onEvent)

        HorizontalDivider(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.dimen_4)),
            thickness = dimensionResource(id = R.dimen.dimen_1),
            color = colorResource(id = R.color.dividerColor),
        )

        // The label is null whenever state.cardViewData is null.
        CardMenuItem(onClick = {}, label = state.cardViewData?.cardLastFour)
    }
}

@McwPreview
@Composable
private fun CardNumberRowPreview() {
    CardNumberRow(
        state = previewCardDetailsState(),
        onEvent = {},
    )
}

@Composable
fun CardNumberRow(
    modifier: Modifier = Modifier,
    onEvent: (CardEvent) -> Unit,
    state: CardDetailsState,
) {
    // The context is read here because LocalizedStrings needs it to look up the label text.
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only this inner row is clickable, so taps register on the icon, spacer and text but not
        // on the outer row's spare space.
        Row(
            modifier = Modifier.clickable { onEvent(CardAction.ToggleVisibility) },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val label =
                if (state.showUnmaskedView) {
                    LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qq2NM")).toString()
                } else {
                    LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qq2N7")).toString()
                }
            // When the number is unmasked the icon is eye-off and when masked it is eye-on,
            // matching the label chosen above.
            val iconRes =
                if (state.showUnmaskedView) {
                    IconsR.drawable.ic_eye_off_new
                } else {
                    IconsR.drawable.ic_eye_on_new
                }

            Image(
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.margin_xxxxs)),
                painter = painterResource(iconRes),
                contentDescription = label,
                contentScale = ContentScale.Fit,
            )

            // Padding on all sides of an empty Spacer leaves a gap twice dimen_2 wide between icon
            // and text.
            Spacer(Modifier.padding(dimensionResource(id = R.dimen.dimen_2)))

            // The explicit fontSize overrides the size in linkButtonTextStyle; the dimension's dp
            // number is reused as sp, so the text scales with the user's font setting.
            Text(
                text = label,
                fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
                style = AppTextStyles.linkButtonTextStyle(),
                modifier = Modifier,
            )
        }
    }
}

/**
 * Builds the state passed to both previews by calling CardDetailsState with the single argument
 * false.
 */
private fun previewCardDetailsState(): CardDetailsState =
    try {
        CardDetailsState(false)
    } catch (e: Exception) {
        // Fallback shape used when the preview state cannot be constructed
        object {
            var isUnmasked: Boolean = false
                private set
            val isViewBalanceEnabled: Boolean = true
        } as CardDetailsState
    }
