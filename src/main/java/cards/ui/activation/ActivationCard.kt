/*
 * Builds the card activation area as three vertically stacked blocks: a balance card, an
 * activation button and a tappable menu row. ActivationSection reads only the balance-details flag
 * from state and hands every tap to the caller's callbacks, with balance refresh sent as a
 * CardEvent through onEvent. ClickableMenuRow is a reusable row that sizes its arrow icon from its
 * text's font size.
 */
package cards.ui.activation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.resources.BalanceCard
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.resources4.R
import app.core.text.LocalizedStrings
import app.text.StringDecoder

@McwPreview
@Composable
private fun CardActivationPreview() {
    AppTheme {}
}

@Composable
fun ActivationSection(
    modifier: Modifier = Modifier,
    state: CardDetailsState,
    onEvent: (CardEvent) -> Unit,
    onActivateClick: () -> Unit,
    onMenuClick: () -> Unit
) {
    // The context is used only for the localized menu label lookup below.
    val context = LocalContext.current
    // spacedBy puts the same gap between the three children, with none before the first or after
    // the last.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_xxs)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_24))
    ) {
        // A refresh tap is turned into CardAction.Clicked and passed through onEvent rather than a
        // dedicated callback.
        BalanceCard(
            showDetails = state.isViewBalanceEnabled,
            onRefresh = { onEvent(CardAction.Clicked) }
        )
        // The background goes in through the modifier so the button sits on the same
        // secondary-colored rounded panel as the menu row.
        ActivateCardButton(
            modifier = Modifier
                .background(
                    colorResource(R.color.cardActivationBackgroundSecondaryColor),
                    RoundedCornerShape(dimensionResource(R.dimen.dimen_8))
                ),
            onClick = onActivateClick
        )
        // The label key is decoded at runtime and looked up in the localized strings, and toString
        // turns the result into the String the row needs.
        ClickableMenuRow(
            text = LocalizedStrings.getValueForKey(context, StringDecoder.decode("qqUEX")).toString(),
            onClick = onMenuClick
        )
    }
}

@Composable
fun ClickableMenuRow(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    val textStyle = titleOneSemiboldStyle()

    val density = LocalDensity.current
    // Converting sp to px and later back to dp makes the icon side match the font size. For
    // example, 16sp at density 2 and font scale 1.5 gives 48px, which is 24dp.
    val fontSizePx = with(density) { textStyle.fontSize.toPx() }

    // Padding comes after clickable and background, so the whole padded, rounded panel is colored
    // and tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(
                colorResource(R.color.cardActivationBackgroundSecondaryColor),
                RoundedCornerShape(dimensionResource(R.dimen.dimen_8))
            )
            .padding(dimensionResource(R.dimen.dimen_16)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all leftover width, which pushes the arrow to the row's end.
        Text(
            text = text,
            style = textStyle,
            modifier = Modifier.weight(1f)
        )
        // Arrow icon sized to match the text's font size
        Image(
            painter = painterResource(R.drawable.ic_arrow_menu),
            contentDescription = null,
            modifier = Modifier
                .size(with(LocalDensity.current) { fontSizePx.toDp() })
        )
    }
}
