/*
 * Renders a tappable offer tile made of a rounded, elevated image card, a gap, and the offer
 * title. ImageCard takes a ProductOffer and passes that same object back through onClick when the
 * tile is tapped. The preview builds a sample offer and shows it at full width.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer
import app.resources4.R
import app.text.ObfuscatedStrings

/**
 * Width-to-height ratio of the image card, so a 320dp-wide card is 200dp tall.
 */
private const val CARD_ASPECT_RATIO = 1.6f

@Preview
@Composable
fun ImageCardPreview() {
    // Sample amount options, all within the preview's minAmount of 10 and maxAmount of 500.
    val durations = listOf(10, 25, 50, 100)
    val sampleOffer = ProductOffer(
        title = ObfuscatedStrings.getString("q6JCI"),
        description = ObfuscatedStrings.getString("q6JCw"),
        imageRes = ObfuscatedStrings.getString("q6JCA"),
        productCode = ObfuscatedStrings.getString("q6Jyc"),
        maxAmount = 500,
        minAmount = 10,
        amountOptions = durations,
        isAmountVariable = true,
        currency = ObfuscatedStrings.getString("q6Jya"),
        termsAndConditions = ObfuscatedStrings.getString("q6JCR"),
        iid = ObfuscatedStrings.getString("q6JCD")
    )

    ImageCard(
        offer = sampleOffer,
        onClick = {},
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun ImageCard(
    offer: ProductOffer,
    onClick: (ProductOffer) -> Unit,
    modifier: Modifier = Modifier
) {
    val imageBorderRadius = dimensionResource(R.dimen.dimen_10)
    val shape = RoundedCornerShape(imageBorderRadius)

    // The clickable is chained after the caller's modifier. Padding the caller adds therefore lies
    // outside the tap area, while the image, spacer and title all lie inside it.
    Column(
        modifier = modifier
            .clickable { onClick(offer) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth comes before aspectRatio, so the card's height is derived from its width.
        Card(
            modifier = Modifier.fillMaxWidth().aspectRatio(CARD_ASPECT_RATIO),
            shape = shape,
            elevation = CardDefaults.cardElevation(
                defaultElevation = dimensionResource(R.dimen.dimen_4)
            )
        ) {
            // A null contentDescription leaves the image out of accessibility. Crop scales the
            // image to cover the whole card and trims the edges of images whose ratio differs from
            // 1.6.
            AsyncImage(
                model = offer.imageRes,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_12)))

        Text(
            text = offer.title,
            style = cardTitleStyle()
        )
    }
}
