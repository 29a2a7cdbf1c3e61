/*
 * Renders one full-width tappable menu row, with a label on the left and an arrow icon on the
 * right, both centred vertically. The caller's modifier starts the chain, so anything the caller
 * adds applies before the row's own width, click and padding settings. A preview shows the row
 * inside the app theme, using the search label.
 */
package ui.carddetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography
import app.resources4.R
import app.text.ObfuscatedStrings

@Composable
fun CardMenuItem(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(
                vertical = dimensionResource(R.dimen.dimen_16),
                horizontal = dimensionResource(R.dimen.dimen_24)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the text all the width the icon leaves free, so a long label cannot
        // push the arrow out of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.dimen_8)),
            text = label,
            style = AppTypography.menuItemLabelTextStyle().copy(fontWeight = FontWeight(500)),
            fontWeight = FontWeight(500),
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_menu),
            contentDescription = "${ObfuscatedStrings.getString("qq2ld")}$label",
        )
    }
}

@Preview
@Composable
private fun CardMenuPreview() {
    AppTheme {
        // The trailing lambda is the onClick, which does nothing in the preview.
        CardMenuItem(CardStrings.SEARCH) {}
    }
}
