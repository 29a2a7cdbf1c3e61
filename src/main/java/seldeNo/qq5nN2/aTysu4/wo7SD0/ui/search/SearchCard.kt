/*
 * Shows one search result as a clickable row, with the offer's image on the left and its title
 * filling the remaining width. A tap anywhere on the row passes the same offer back through the
 * callback. The isAmountVariable flag picks the image styling: cropped with a border when true,
 * fitted without a border when false. A preview builds a sample offer and renders the card.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer
import app.ui.theme.typography.AppTypography
import app.resources4.R

import app.text.StringDecoder

@Composable
fun SearchCard(
    offer: ProductOffer,
    onClick: (ProductOffer) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape serves both the clip and the border, so the frame follows the same rounded corners
    // as the image.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_3))
    // The click handler sits on the whole row, so the image and the title both trigger it.
    Row(
        modifier = modifier.clickable { onClick(offer) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = offer.imageRes,
            contentDescription = null,
            modifier = Modifier
                .size(
                    dimensionResource(R.dimen.catalog_card_search_image_width),
                    dimensionResource(R.dimen.catalog_card_search_image_height),
                )
                .clip(shape)
                .aspectRatio(1.6f)
                .let {
                    // Variable-amount offers get a bordered frame around the image
                    if (offer.isAmountVariable) {
                        // The border is added after the clip and uses the same shape and a thin
                        // resource width.
                        it.border(
                            dimensionResource(R.dimen.dimen_1),
                            colorResource(R.color.cardBorderColor),
                            shape,
                        )
                    } else {
                        // Offers without a variable amount keep the modifier chain unchanged.
                        it
                    }
                },
            contentScale = if (offer.isAmountVariable) ContentScale.Crop else ContentScale.Fit,
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.dimen_8)))
        // Weight 1f gives the title column all the width left after the image and spacer, so long
        // titles wrap instead of widening the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = offer.title,
                style = AppTypography.description1TextStyle(),
            )
        }
    }
}

@Preview
@Composable
@Suppress("MagicNumber")
fun SearchCardPreview() {
    // The sample passes true for the boolean, so the preview shows the bordered, cropped branch.
    val offer = ProductOffer(
        StringDecoder.decode("q6Jos"),
        StringDecoder.decode("q6Jox"),
        StringDecoder.decode("q6Jok"),
        StringDecoder.decode("q6JoX"),
        200,
        100,
        emptyList(),
        true,
        StringDecoder.decode("q6JoJ"),
        StringDecoder.decode("q6JoZ"),
        StringDecoder.decode("q6Joe"),
    )

    // The preview's click callback ignores its argument.
    SearchCard(offer, { _ -> /*DO_NOTHING*/ })
}
