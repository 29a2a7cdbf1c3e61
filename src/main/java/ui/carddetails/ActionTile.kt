/*
 * Defines a composable action tile: a rounded card holding an icon in a filled circle above a
 * bold, centred label, plus a themed preview.
 */
package ui.carddetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.resources4.R.ColorRes
import app.resources4.R.DimenRes
import cards.ui.activation.titleOneLargeStyle

/**
 * An action tile that displays a drawable [iconId] in a circle above a [text] label.
 * Tapping it invokes [onClick] while [enabled]; a disabled tile is drawn faded.
 */
@Composable
fun ActionTile(
    modifier: Modifier = Modifier,
    iconId: Int,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // Converting dp to sp divides by the font scale, so the label stays 11 dp on screen whatever
    // the user's text size setting is; at font scale 1.3 this gives about 8.5 sp.
    val textSize = with(LocalDensity.current) { 11.dp.toSp() }
    // Modifier order matters here: the background is drawn before alpha, so when disabled only the
    // icon and label fade to 40% while the card stays opaque, and the click area lies inside the
    // top and bottom padding.
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(dimensionResource(id = DimenRes.dimen_6)), modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(
                color = colorResource(id = ColorRes.layer1BackgroundColor),
                shape = RoundedCornerShape(dimensionResource(id = DimenRes.margin_xxxxs))
            )
            .padding(
                top = dimensionResource(id = DimenRes.margin_xxxxs),
                bottom = dimensionResource(id = DimenRes.margin_xxxxs)
            )
            .clickable(enabled = enabled, onClick = { onClick() })
            .alpha(alpha = if (enabled) 1f else 0.4f)) {
        // The circle is sized by dimen_42, and Fit scales the icon to fit inside it without
        // cropping or distortion.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(dimensionResource(id = DimenRes.dimen_42))
                .background(colorResource(id = ColorRes.primaryButtonBackground), CircleShape)
        ) {
            // The icon has no description because the label below it carries the meaning for
            // screen readers.
            Image(painter = painterResource(id = iconId), contentDescription = null, contentScale = ContentScale.Fit)
        }
        // spacedBy also puts dimen_6 on each side of this spacer, so the icon-to-label gap is
        // dimen_6 + dimen_2 + dimen_6.
        Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.dimen_2)))
        // The line height reuses dimen_14's number as sp, so unlike the font size it grows with
        // the font scale.
        Text(
            text = text,
            fontSize = textSize,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = titleOneLargeStyle().copy(lineHeight = dimensionResource(id = DimenRes.dimen_14).value.sp),
        )
    }
}

@McwPreview
@Composable
private fun ActionTilePreview() {
    // The preview renders HelpButtonPreviews inside AppTheme so that themed resources resolve.
    AppTheme { HelpButtonPreviews() }
}
