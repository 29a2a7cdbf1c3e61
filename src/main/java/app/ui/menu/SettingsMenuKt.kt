/*
 * Builds a settings menu as a Compose column of six tappable rows, each followed by a divider.
 * SettingsMenu looks up each row's label from a string key through LocalizedStrings. It passes
 * that label, an icon and a caller-supplied click lambda to MenuItem. The menu holds no state and
 * only forwards clicks. MenuItem places a leading icon and label that share the free width, then a
 * trailing icon whose size follows a text style's font size.
 */
package app.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import app.resources4.R.DrawableResources
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography
/**
 * Wrapping in AppTheme lets the color, dimension and typography lookups resolve in the preview,
 * and the empty lambdas mean taps do nothing.
 */
@McwPreview
@Composable
private fun SettingsMenuPreview() {
    AppTheme {
        SettingsMenu(
            onLanguageClick = {},
            onHelpClick = {},
            onReceiptClick = {},
            onFileClick = {},
            onSelroRelClick = {},
            onStatementClick = {}
        )
    }
}

@Composable
fun SettingsMenu(
    onLanguageClick: () -> Unit,
    onHelpClick: () -> Unit,
    onReceiptClick: () -> Unit,
    onFileClick: () -> Unit,
    onStatementClick : () -> Unit,
    onSelroRelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once per composition and shared by all six label lookups below.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth() 
            .background(colorResource(id = R.ColorRes.layer1BackgroundColor)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows get the chevron trailing icon by default, and only the file and statement rows
        // override it with the external-navigation icon.
        MenuItem(
            icon = (DrawableResources.ic_language),
            label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("a1S")).toString(),
            onClick = onLanguageClick
        )
        MenuDivider()

        MenuItem(
            icon = DrawableResources.ic_help_support,
            label = LocalizedStrings.getValueForKey(context,  ObfuscatedStrings.getString("a12")).toString(),
            onClick = onHelpClick
        )
        MenuDivider()

        MenuItem(
            icon = DrawableResources.ic_receipt,
            label = LocalizedStrings.getValueForKey(context,  ObfuscatedStrings.getString("a1t")).toString(),
            onClick = onReceiptClick
        )
        MenuDivider()

        MenuItem(
            icon = DrawableResources.ic_file,
            label = LocalizedStrings.getValueForKey(context,  ObfuscatedStrings.getString("a15")).toString(),
            onClick = onFileClick,
            trailingIcon = R.DrawableRes.ic_external_navigation
        )
        MenuDivider()

        MenuItem(
            icon = DrawableResources.ic_comm_prefs,
            label = LocalizedStrings.getValueForKey(context,  ObfuscatedStrings.getString("a1G")).toString(),
            onClick = onSelroRelClick
        )
        MenuDivider()

        MenuItem(
            icon = DrawableResources.ic_file,
            label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("a1d")).toString(),
            onClick = onStatementClick,
            trailingIcon = R.DrawableRes.ic_external_navigation
        )
        // The last row also gets a divider, so six rows produce six dividers and the list ends in
        // a line.
        MenuDivider()

    }
}

@Composable
private fun MenuDivider() {
    // Thickness and color come from resources, so every divider in the menu looks the same.
    HorizontalDivider(
        thickness = dimensionResource(id = R.DimenRes.dimen_1),
        color = colorResource(id = R.ColorRes.dividerColor)
    )
}

/**
 * icon and trailingIcon are drawable resource ids handed to painterResource. A tap anywhere in the
 * row, padding included, calls onClick, because clickable is applied before padding.
 */
@Composable
private fun MenuItem(
    icon: Int,
    label: String,
    onClick: () -> Unit,
    trailingIcon: Int = DrawableResources.ic_chevron_arrow,
    modifier: Modifier = Modifier
) {
    val offsetStyle = AppTypography.menuItemLabelTextStyle()
    val localDensity = LocalDensity.current
    // The trailing icon is sized to the menu label's font size
    val offset = with(localDensity) {
        // toPx on an sp size applies both fontScale and density, and toDp below divides density
        // back out. The icon's dp therefore equals the font size times fontScale: for example,
        // 16.sp at fontScale 1.3 gives 20.8.dp at any density. The style must give its size in sp,
        // since toPx on an unspecified size fails.
        offsetStyle.fontSize.toPx()
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(
                horizontal = dimensionResource(R.DimenRes.margin_xxs),
                vertical = dimensionResource(R.DimenRes.dimen_20)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the icon and label all the width left after the trailing icon, so long
        // labels wrap and ellipsize instead of pushing the trailing icon out.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.DimenRes.margin_nano)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services skip the leading icon, so the
            // label and the trailing icon describe the row.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.DimenRes.dimen_24)),
                contentScale = ContentScale.Fit
            )
            Text(
                text = label,
                style = AppTypography.description1TextStyle(),
                fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        Image(
            painter = painterResource(trailingIcon),
            contentDescription = ObfuscatedStrings.getString("a1Q"),
            modifier = Modifier.size(with(localDensity) { offset.toDp() })
        )
    }
}
