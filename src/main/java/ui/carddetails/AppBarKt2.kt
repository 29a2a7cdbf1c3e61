package ui.carddetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.resources4.R.DrawableIds
import app.ui.theme.typography.AppTypography as AppTextStyles
import app.card.ui.state.CardEvent
import app.core.preview.McwPreview
import app.resources4.R.DimenRes
import app.core.text.PromoConfig
import app.text.ObfuscatedStrings

/**
 * The preview passes a no-op callback, so taps on the arrow do nothing here.
 */
@McwPreview
@Composable
private fun AppBarPreview() {
    TopAppBar(onBackClick = { })
}

@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    onBackClick: (CardEvent) -> Unit
) {
    // PromoConfig.getValueForKey needs a Context, so it is read from the composition.
    val context = LocalContext.current
    // SpaceBetween puts the title midway only when the trailing box is as wide as the arrow: 8dp
    // padding on each side plus 24dp gives 40dp.
    Row(
        modifier = modifier.fillMaxWidth().padding(dimensionResource(DimenRes.dimen_16)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clickable modifier has no padding, so the tap area is only the drawn image, and each
        // tap creates a fresh CardEvent.Back.
        Image(
            painter = painterResource(id = DrawableIds.ic_back_arrow),
            contentDescription = PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("qq2J")).toString(),
            modifier = Modifier.clickable { onBackClick(CardEvent.Back()) }
        )

        Text(
            text = PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("qq2u")).toString(),
            style = AppTextStyles.appBarTitleTextStyle(),
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        // Empty spacer that balances the back arrow so the title stays centred
        Box(
            modifier = Modifier
                .padding(dimensionResource(DimenRes.dimen_8))
                .size(dimensionResource(DimenRes.dimen_24))
        )
    }
}
