/*
 * Draws one tappable menu row: a label that fills the width and a trailing icon, the chevron by
 * default, scaled to the label's font size. The whole row, padding included, takes the click, and
 * hiding it emits nothing.
 */
package app.ui.transactions

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import app.card.transactions.R.DrawableIds
import app.card.transactions.R.DimenRes
import app.text.ObfuscatedStrings
import app.ui.theme.typography.AppTypography as AppTextStyles

@Composable
fun MenuItem(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit,
    @DrawableRes icon: Int = DrawableIds.ic_chevron_arrow,
    visible: Boolean = true
) {
    val textStyle = AppTextStyles.menuItemLabelTextStyle()
    val density = LocalDensity.current
    // The icon is sized to match the label font size
    val fontSizePx = with(density) { textStyle.fontSize.toPx() }
    // When false, nothing is laid out, so the row takes no space.
    if (visible) {
        return Row(
            modifier
                .fillMaxWidth()
                .clickable { onClick() }.padding(
                    horizontal = dimensionResource(DimenRes.dimen_16),
                    vertical = dimensionResource(DimenRes.dimen_16)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the label all width left after the icon, so long text wraps instead
            // of pushing the icon out.
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Medium,
                style = headerTwoBoldStyle()
            )
            // No content description, since the row's click already carries the action.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(with(density) { fontSizePx.toDp() })
            )
        }
    }
}

/**
 * Uses the default icon and a no-op click.
 */
@Composable
fun MenuItemPreview() {
    MenuItem(label = ObfuscatedStrings.decode("qNNlw"), onClick = {})
}
