/*
 * Renders a full-width, bordered, centred, bold text link. Its label comes from a localized string
 * lookup, and a tap reports CardAction.ViewBillingAddressEvent to the caller's onClick handler.
 * Sizes and colours are read from dimension and colour resources during composition.
 */
package ui.carddetails

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.ui.theme.typography.AppTypography
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings

@Composable
fun HideShowLinkButton(
    modifier: Modifier = Modifier,
    onClick: (CardEvent) -> Unit
) {
    val context = LocalContext.current
    // The label is fetched by key through LocalizedStrings using the current Context, then
    // converted with toString.
    val text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qq2jk")).toString()
    val textStyle = AppTypography.linkButtonTextStyle()
    val paddingMedium = dimensionResource(R.dimen.dimen_1)
    val borderColor = colorResource(R.color.hideShowLabelColor)
    val contentPadding = dimensionResource(R.dimen.margin_xxxxs)
    // The dimension's numeric value is reused as sp, so the text follows the user's font scale.
    val linkTextSize = dimensionResource(R.dimen.textSize_14).value.sp

    // Border and clickable come before padding, so the outline and touch area enclose the inner
    // padding; explicit fontSize and fontWeight take precedence over textStyle.
    Text(
        text = text,
        modifier = modifier.border(
            width = paddingMedium,
            color = borderColor,
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_md))
        ).clickable {
            onClick(CardAction.ViewBillingAddressEvent)
        }
            .padding(contentPadding)
            .fillMaxWidth(1f),
        fontSize = linkTextSize,
        fontWeight = FontWeight.W700,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}

@McwPreview
@Composable
private fun LinkButtonPreview() {
    // Wrapped in AppTheme so the preview renders under the app theme; the click handler is a
    // no-op.
    AppTheme {
        HideShowLinkButton(onClick = {})
    }
}
