/*
 * Draws one row: a leading icon, a fixed gap, then a tinted localized label, vertically centred
 * and packed at the start. The label is resolved through LocalContext during composition, and
 * callers size and place the row through modifier.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import app.core.text.LocalizedStrings
import app.core.shopping.R.ColorRes
import app.core.shopping.R.DimenRes
import app.text.ObfuscatedStrings
import app.ui.theme.typography.AppTypography as Typography
import app.core.shopping.R

@Composable
fun SearchRow(
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the label.
        Image(
            painter = painterResource(R.Drawables.delete_search),
            contentDescription = null
        )
        Spacer(Modifier.width(dimensionResource(DimenRes.dimen_16)))
        Text(
            LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6Ja5")).toString(),
            color = colorResource(ColorRes.searchTint),
            style = Typography.noCardDescriptionTextStyle()
        )
    }
}

/**
 * Renders the row with the default Modifier.
 */
@Composable
fun SearchRowPreview() {
    SearchRow()
}
