/*
 * Draws one card-detail line with the label on the left and its value on the right. An optional
 * icon sits just before the label, grouped with it in an inner row. The outer row pushes that
 * group and the value to opposite edges. A themed preview shows the icon-enabled case.
 */
package ui.carddetails

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics

import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as CardsTextStyles
import app.resources5.R.dimen as DimenRes
import app.resources5.R.drawable as DrawableIds
import cards.ui.activation.paragraphBodyBoldStyle
import app.text.ObfuscatedStrings

@McwPreview
@Composable
private fun StatusRowPreview() {
    AppTheme {
        StatusRow(
            label = "Status",
            value = "Active",
            showIcon = true,
        )
    }
}

/**
 * iconRes is read only when showIcon is true, so passing an icon alone shows nothing.
 */
@Composable
internal fun StatusRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    showIcon: Boolean = false,
    @DrawableRes iconRes: Int = DrawableIds.ic_mobile_online,
) {
    // spacedBy adds this gap only between children, so it shows only when the icon is present.
    val spacing = dimensionResource(DimenRes.dimen_4)

    // The whole row is read as a single element by accessibility services
    Row(
        modifier = modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Grouping icon and label keeps them together, so the outer row spreads only this group,
        // the spacer and the value.
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showIcon) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = ObfuscatedStrings.decode("qq26G"),
                )
            }

            Text(
                text = label,
                style = CardsTextStyles.cardsLabelsTextStyle().copy(fontFeatureSettings = ObfuscatedStrings.decode("qq26d")),
            )
        }

        // Keeps at least dimen_8 between label and value when space is tight; with spare width,
        // SpaceBetween places it midway.
        Spacer(Modifier.width(dimensionResource(DimenRes.dimen_8)))

        Text(
            text = value,
            style = paragraphBodyBoldStyle().copy(fontFeatureSettings = ObfuscatedStrings.decode("qq26r")),
        )
    }
}
