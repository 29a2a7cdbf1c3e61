/*
 * Draws a tappable row of an icon followed by a one-line label, for use as an icon-and-text
 * button. The caller supplies the label, icon, click action and colours. The three private
 * previews each wrap a preview body in AppTheme.
 */
package app.ui.topappbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as CardTypography
import app.resources4.R

@Composable
fun IconLabelButton(
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconColor: Color = MaterialTheme.colorScheme.onSurface,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    spacing: Dp = dimensionResource(R.dimen.dimen_4)
) {
    // remember keeps one interaction source across recompositions. With indication set to null, a
    // press shows no ripple or other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // Padding is applied after clickable, so the horizontal padding counts as part of the tap
    // target. When enabled is false, taps are ignored, but the row still draws the same way.
    Row(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick
        ).padding(horizontal = dimensionResource(R.dimen.dimen_16)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The label text also serves as the icon's content description, so screen readers announce
        // the same words.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = text,
            tint = iconColor
        )
        Spacer(modifier = Modifier.width(spacing))
        // The dimension's numeric value is reused as an sp size, so the label still scales with
        // the user's font-size setting. Longer labels are cut to one line with an ellipsis.
        Text(
            text = text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CardTypography.noCardHeaderTextStyle().copy(fontSize = dimensionResource(R.dimen.dimen_14).value.sp)
        )
    }
}

/**
 * Each preview runs inside AppTheme, so the default colours read from MaterialTheme resolve to the
 * app's scheme.
 */
@AppPreviews
@Composable
private fun PreviewIconLabelButtonFirst(){
    AppTheme {
        IconButtonPreviewFirst()
    }
}

@AppPreviews
@Composable
private fun PreviewIconLabelButtonSecond(){
    AppTheme {
        IconButtonPreviewSecond()
    }
}

@AppPreviews
@Composable
private fun PreviewIconLabelButtonThird(){
    AppTheme {
        IconButtonPreviewThird()
    }
}
