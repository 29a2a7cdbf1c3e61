/*
 * Draws a clickable, full-width menu row with a single-line localized label at the start and a
 * chevron image at the end. The row takes no label parameter: its text comes from a fixed decoded
 * key, so callers supply only the click action and a modifier. The chevron is sized from a
 * typography style's font size. A themed preview renders the row with a no-op click.
 */
package app.ui.menu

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as MenuTypography

@Composable
fun MenuItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val textStyle = MenuTypography.menuItemLabelTextStyle()
    // The chevron icon is sized to match the label's font size
    val fontSizePx = with(LocalDensity.current) { textStyle.fontSize.toPx() }

    // clickable is applied before padding, so the whole padded area responds to taps.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = dimensionResource(id = R.DimenRes.margin_xxs), vertical = dimensionResource(id = R.DimenRes.dimen_20)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A single line with ellipsis keeps a long label from pushing the chevron out of the row,
        // and the explicit fontSize overrides the style's size.
        Text(
            text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("a1J")).toString(),
            fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MenuTypography.description1TextStyle(),
        )

        // The content description is a decoded constant, not a localized lookup.
        Image(
            painter = painterResource(id = app.resources4.R.DrawableResources.ic_chevron_arrow),
            contentDescription = ObfuscatedStrings.decode("a1T"),
            modifier = Modifier.size(with(LocalDensity.current) { fontSizePx.toDp() }),
        )
    }
}

@McwPreview
@Composable
private fun MenuItemPreview() {
    AppTheme(content = {
        MenuItem(onClick = {})
    })
}
