/*
 * Draws a tappable row that pairs a drawable icon with a text label, and previews it inside the
 * app theme. Taps anywhere on the icon or label call onClick, and no press ripple is shown.
 */
package app.ui.topappbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.ui.theme.AppTheme
import app.resources4.R
import app.ui.theme.typography.AppTypography

@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
    ) {
    // Remembered so the same interaction source survives recomposition; it is handed to clickable
    // only to go with the null indication.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes before clickable, so the outer padding is not part of the tap target.
    Row(
        modifier = modifier
            .padding(dimensionResource(R.dimen.dimen_8))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            ),
        horizontalArrangement = Arrangement.spacedBy(0.dp,Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is also the icon's content description, so screen readers announce the text
        // for the icon; ContentScale.None draws the drawable at its own size without scaling.
        Image(
            painter = painterResource(iconId),
            contentDescription = text,
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_nano)),
            contentScale = ContentScale.None,
        )
        Text(
            text = text,
            style = AppTypography.linkButtonTextStyle() ,
        )
    }
}

@Preview(
    showBackground = false,
    backgroundColor = 0xFFFFFFFF,
    showSystemUi = true
)
@Composable
private fun IconTextButtonPreview() {
    AppTheme {
        // The empty onClick lets the preview render without wiring any action.
        IconTextButton(
            text = stringResource(R.string.action_back),
            iconId = R.drawable.ic_baseline_chevron_left_24,
            onClick = {}
        )
    }
}
