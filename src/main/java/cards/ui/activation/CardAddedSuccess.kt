package cards.ui.activation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.resources4.R as IconsR
import app.resources4.R
import app.core.text.LocalizedStrings
import app.ui.theme.typography.AppTypography
import app.text.ObfuscatedStrings

/**
 * A null description is swapped for a fixed fallback string before the lookup. topPaddingRes is a
 * dimension resource id, not a pixel value.
 */
@Composable
fun CardAddedSuccess(
    modifier: Modifier = Modifier,
    description: String?,
    topPaddingRes: Int = R.dimen.dimen_98,
    onClose: () -> Unit
) {
    // The outer Box lets the close button be placed with align(TopEnd). Because it is declared
    // after the Column, it draws on top of the Column's content.
    Box(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Padding comes before size, so the top gap sits outside the 70 square. The border
            // then rings only the sized area, and the gap sets how far down the circle starts.
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(topPaddingRes))
                    .size(dimensionResource(id = R.dimen.dimen_70))
                    .border(
                        width = dimensionResource(id = R.dimen.dimen_2),
                        color = colorResource(id = R.color.success_ellipse_color),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The tint uses the same color as the ring, so the icon and its border always
                // match.
                Icon(
                    painter = painterResource(id = IconsR.drawable.ic_success),
                    contentDescription = ObfuscatedStrings.getString("qqUaJ"),
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.dimen_36)),
                    tint = colorResource(id = R.color.success_ellipse_color)
                )
            }

            // The context is read once here and reused by both text lookups below.
            val context = LocalContext.current


            Text(
                text = LocalizedStrings.getValueForKey(
                    context,
                    ObfuscatedStrings.getString("qqUau")
                ).toString(),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_66)),
                color = colorResource(id = R.color.cardAddedSuccessHeading),
                textAlign = TextAlign.Start,
                style = AppTypography.header1TitleTextStyle()
            )
            // The description, or its fallback when null, is passed to the lookup as an extra
            // argument after the key.
            Text(
                text = LocalizedStrings.getValueForKey(
                    context,
                    ObfuscatedStrings.getString("qqUa7"),
                    description ?: ObfuscatedStrings.getString("qqUaM")
                ).toString(),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_16)),
                color = colorResource(id = R.color.cardAddedDescriptionHeading),
                textAlign = TextAlign.Start,
                style = AppTypography.description1TextStyle()
            )
        }
        // Alignment to the outer Box keeps this button in the corner whatever topPaddingRes is.
        // Because clickable comes after size, the full 44 circle responds to taps.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(dimensionResource(R.dimen.dimen_44))
                .background(
                    color = colorResource(R.color.cross_logo_background),
                    shape = CircleShape
                )
                .clickable { onClose() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(IconsR.drawable.ic_cross),
                contentDescription = LocalizedStrings.getValueForKey(
                    LocalContext.current,
                    ObfuscatedStrings.getString("qqUaW")
                ).toString(),
                modifier = Modifier.size(dimensionResource(R.dimen.dimen_24))
            )
        }
    }
}

/**
 * Passing a null description and leaving topPaddingRes unset previews the fallback text and the
 * default top gap.
 */
@McwPreview
@Composable
private fun CardAddedSuccessPreview() {
    AppTheme {
        CardAddedSuccess(
            description = null,
            onClose = {}
        )
    }
}
