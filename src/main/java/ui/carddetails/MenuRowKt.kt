package ui.carddetails

import androidx.annotation.DrawableRes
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
import app.core.preview.McwPreview
import app.resources4.R
import app.text.ObfuscatedStrings
import cards.ui.activation.headerTwoMediumStyle

@McwPreview
@Composable
fun MenuRowPreview() = MenuRow(
    title = ObfuscatedStrings.getString("qq2Ea"),
    onClick = {}
)

/**
 * The caller's modifier is applied first, so anything it adds comes before the row's own width,
 * click and padding settings.
 */
@Composable
fun MenuRow(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int = R.drawable.ic_arrow_menu
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick() })
            .padding(
                horizontal = dimensionResource(R.dimen.dimen_16),
                vertical = dimensionResource(R.dimen.dimen_16)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontWeight = FontWeight.Medium,
            style = headerTwoMediumStyle()
        )
        // The title is reused as the icon's content description, so screen readers announce the
        // title for the image as well.
        Image(painter = painterResource(id = iconRes), contentDescription = title)
    }
}
