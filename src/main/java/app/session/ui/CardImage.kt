/*
 * Renders an image from any Coil model inside a styled Material card, all inside a full-width box.
 * The box adds optional dimen_16 padding and the caller's modifier, then aligns the card. The card
 * takes its size, padding, aspect ratio, elevation, corner shape and border from a CardStyle. The
 * image loads asynchronously, with placeholder and error drawables shown meanwhile or on failure.
 */
package app.session.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage

import app.ui.theme.typography.AppTypography as CardImageDefaults

const val CardBorderAlpha = 0.15f

@Composable
fun CardImage(
    model: Any?,
    modifier: Modifier = Modifier,
    style: CardStyle = CardImageDefaults.defaultCardImageStyle(),
    withPadding: Boolean = true,
    placeholderRes: Int = R.drawable.ic_no_card_image,
    errorRes: Int = R.drawable.ic_no_card_image,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
) {
    // Padding comes before the caller's modifier, so anything the caller adds acts inside the
    // padded area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (withPadding) Modifier.padding(dimensionResource(app.session.resources.R.dimen.dimen_16))
                else Modifier
            )
            .then(modifier),
        contentAlignment = alignment
    ) {

        // The border reuses the card's shape so it follows the rounded corners, and its colour is
        // onSurface faded to the style's alpha.
        Card(
            shape = style.roundedCornerShape,
            elevation = CardDefaults.cardElevation(style.cardElevation),
            modifier = Modifier
                .height(style.cardHeight)
                .width(style.cardWidth)
                .padding(style.cardPadding)
                .aspectRatio(style.cardAspectRatio)
                .border(
                    width = style.borderWidth,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = style.borderAlpha),
                    shape = style.roundedCornerShape
                )
        ) {
            // By default placeholder and error are the same drawable, so a failed load looks like
            // one still in progress unless errorRes is given.
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                contentScale = contentScale,
                modifier = Modifier.fillMaxWidth(),
                placeholder = painterResource(placeholderRes),
                error = painterResource(errorRes)
            )
        }
    }
}

@Preview
@Composable
fun CardImagePreview() {
    // Uses a null model, so the preview shows only the fallback drawable inside the styled card.
    MaterialTheme(
        content = {
            CardImage(null)
        }
    )
}
