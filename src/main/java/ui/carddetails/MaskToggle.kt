/*
 * Draws a tappable eye icon and label that switch card details between masked and unmasked views.
 * Only state.showUnmaskedView picks the icon and text, and a tap sends CardAction.ToggleVisibility
 * through onEvent. The composable never changes the state itself, so the icon and text switch only
 * when a new state is passed back in.
 */
package ui.carddetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import cards.ui.activation.CardDetailsState
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography
import app.resources5.R.dimen as DimenRes
import app.resources5.R.drawable
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings

@Composable
fun MaskToggle(
    modifier: Modifier = Modifier,
    onEvent: (CardEvent) -> Unit,
    state: CardDetailsState
) {
    // LocalizedStrings.getValueForKey needs a Context, and LocalContext.current can only be read
    // during composition.
    val context = LocalContext.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click handler sits on the inner Row, so only the icon and label respond to taps, not
        // the whole area given by the caller's modifier.
        Row(
            modifier = Modifier.clickable { onEvent(CardAction.ToggleVisibility) },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When true, this takes the first key and the eye-off icon; when false, the second key
            // and the eye-on icon.
            val toggleText = if (state.showUnmaskedView) {
                LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2mx")).toString()
            } else {
                LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qq2mk")).toString()
            }
            val toggleIcon = if (state.showUnmaskedView) {
                painterResource(id = drawable.ic_eye_off_new)
            } else {
                painterResource(id = drawable.ic_eye_on_new)
            }
            // The shown label doubles as the icon's contentDescription.
            Image(
                painter = toggleIcon,
                contentScale = ContentScale.Fit,
                contentDescription = toggleText,
                modifier = Modifier.padding(start = dimensionResource(DimenRes.margin_xxxxs))
            )
            Spacer(modifier = Modifier.padding(dimensionResource(DimenRes.dimen_2)))
            // The explicit fontSize overrides the style's size, reusing the dimension's numeric
            // value as sp, so it follows the user's font scale.
            Text(
                text = toggleText,
                fontSize = dimensionResource(DimenRes.textSize_14).value.sp,
                style = AppTypography.linkButtonTextStyle(),
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@McwPreview
@Composable
private fun MaskTogglePreview() {
    AppTheme(content = {})
}
