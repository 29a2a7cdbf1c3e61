/*
 * Renders a full-width clickable menu row: a label that takes all spare width, followed by a
 * trailing icon, plus a preview call with sample text. The label style is read once and drives
 * both the text and the icon's size, so the two scale together.
 */
package app.session.ui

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
import androidx.compose.ui.unit.Dp
import app.session.resources.R
import app.ui.theme.typography.AppTypography as AppTextStyles
import app.text.ObfuscatedStrings

@Composable
fun MenuItem(
    modifier: Modifier = Modifier,
    text: String,
    action: () -> Unit,
    iconResId: Int = R.drawable.ic_arrow_menu
) {
    val style = AppTextStyles.menuItemLabelTextStyle()
    val density = LocalDensity.current

    // Icon is sized to match the label's font size
    val iconSize: Dp = with(density) {
        // Converting sp to px and back to dp folds in the user's font scale, e.g. 16sp at font
        // scale 1.3 gives a 20.8dp icon.
        style.fontSize.toPx().toDp()
    }

    // Because clickable comes before padding, the vertical padding is inside the tappable area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { action() }
            .padding(vertical = dimensionResource(id = R.dimen.dimen_16)), // Usando dimensionResource

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f keeps the icon pinned to the row's end, whatever the label's length.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = style,
            fontWeight = FontWeight.Medium
        )

        // A null content description leaves the icon out of accessibility output, so the label
        // alone describes the row.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
    }
}

@Composable
fun MenuItemPreview() {
    MenuItem(
        text = ObfuscatedStrings.getString("qNgVq"),
        action = {}
    )
}
