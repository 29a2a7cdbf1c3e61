/*
 * Shows an order result card built with Jetpack Compose: a focusable heading title and a subtitle,
 * the order's card image in a bordered Card, then the order name, the formatted amount and, when
 * present, a selectable order number with a copy button. Only when the status is ORDER_SUCCESS
 * does a Lottie animation, layered above the image, play once after its composition has loaded.
 * One FocusRequester, remembered across recompositions, is passed both to FocusEffect and to the
 * title's modifiers, so both refer to the same focus target. A preview composable fills the card
 * with a sample successful GiftCardOrder.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import app.core.preview.McwPreview
import app.legal.CurrencyFormatter
import app.core.text.LocalizedStrings
import app.client.resources.R.dimen as DimenRes
import app.session.ui.FocusEffect
import app.text.ObfuscatedStrings
import app.ui.topappbar.CopyButton
import app.client.shop.R.drawable as Drawables
import app.shopping.catalog.orders.OrderStatus

private val CONFETTI_LOTTIE = ObfuscatedStrings.getString("q6Jmx")

@Composable
@Suppress("LongMethod")
fun OrderCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    order: GiftCardOrder
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(dimensionResource(DimenRes.dimen_10))
    // remember keeps the same requester across recompositions; a new one on each pass would detach
    // it from the node that FocusEffect receives.
    val focusRequester = remember { androidx.compose.ui.focus.FocusRequester() }
    FocusEffect(focusRequester = focusRequester)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = dimensionResource(DimenRes.dimen_16), end = dimensionResource(DimenRes.dimen_16)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // focusRequester comes before focusable so that it binds to this Text's focus target, and
        // heading semantics let accessibility services treat the title as a heading.
        Text(
            modifier = modifier
                .padding(top = dimensionResource(DimenRes.dimen_16))
                .semantics { heading() }
                .focusRequester(focusRequester)
                .focusable(),
            text = title,
            style = largeTitleBoldStyle()
        )
        Text(
            modifier = modifier.padding(top = dimensionResource(DimenRes.dimen_6)),
            text = subtitle,
            style = bodyMediumVariantStyle()
        )

        // The Box has a fixed height and centred content, so the Card and the animation drawn
        // after it are stacked on the same centre.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(DimenRes.shopping_card_confetti_box)),
            contentAlignment = Alignment.Center
        ) {
            // The border uses the same rounded shape as the Card so its outline follows the
            // corners; onSurface at 0.15 alpha gives a faint edge in both light and dark schemes.
            Card(
                modifier = modifier
                    .height(dimensionResource(DimenRes.shopping_card_success_image_height))
                    .width(dimensionResource(DimenRes.shopping_card_success_image_width))
                    .aspectRatio(1.6f)
                    .border(
                        width = dimensionResource(DimenRes.dimen_1),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.15f),
                        shape = shape
                    ),
                shape = shape,
                elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(DimenRes.dimen_4))
            ) {
                // Placeholder and error share one drawable, so a loading, missing or failing
                // cardImageUrl shows the same fallback image; Crop fills the width without
                // letterboxing.
                AsyncImage(
                    modifier = Modifier.fillMaxWidth(),
                    model = order.cardImageUrl,
                    contentDescription = null,
                    placeholder = painterResource(Drawables.ic_no_card_image),
                    error = painterResource(Drawables.ic_no_card_image),
                    contentScale = ContentScale.Crop
                )
            }
            if (order.orderStatus == OrderStatus.ORDER_SUCCESS) {
                val confettiComposition by rememberLottieComposition(
                    LottieCompositionSpec.Asset(ObfuscatedStrings.getString("q6Jmw"))
                )
                val confettiAnimatable = rememberLottieAnimatable()
                // Keyed on the composition, the effect runs again when the composition changes
                // from null to loaded; while it is still null the effect returns early, and
                // iterations = 1 plays the animation once instead of looping.
                LaunchedEffect(confettiComposition) {
                    val composition = confettiComposition ?: return@LaunchedEffect
                    confettiAnimatable.animate(composition, iterations = 1)
                }

                // zIndex 1f draws the animation above the Card inside the Box; progress comes from
                // the animatable, so the frame advances only while animate is running.
                LottieAnimation(
                    composition = confettiComposition,
                    progress = confettiAnimatable.progress,
                    modifier = Modifier.zIndex(1f)
                )
            }
        }

        Text(
            text = order.name,
            style = titleMediumStyle()
        )
        // When formatAmount returns null, a fixed fallback string is shown, so the amount line is
        // always rendered.
        Text(
            modifier = modifier.padding(top = dimensionResource(DimenRes.margin_nano)),
            text = CurrencyFormatter.formatAmount(order.amount, order.currency)
                ?: ObfuscatedStrings.getString("q6JmA"),
            style = titleMediumStyle()
        )
        // An empty orderNumber hides the whole row, including the copy button.
        if (order.orderNumber.isNotEmpty()) {
            Row(
                modifier = modifier.padding(top = dimensionResource(DimenRes.margin_nano)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.dimen_4))
            ) {
                // SelectionContainer lets the user select the text; the label is looked up through
                // LocalizedStrings with the current context, then joined to the number with a
                // separator string.
                SelectionContainer {
                    Text(
                        text = "${LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6JQo"))}" +
                            ObfuscatedStrings.getString("q6JQg") + order.orderNumber,
                        style = bodyMediumVariantStyle()
                    )
                }
                // Only the raw order number is given to CopyButton, so the copied text leaves out
                // the localized label.
                CopyButton(text = order.orderNumber)
            }
        }
    }
}

@McwPreview
@Composable
fun OrderCardPreview() {
    // The arguments are positional in the constructor's order; the amount 100 and ORDER_SUCCESS
    // make the preview take the animation branch and show a formatted amount.
    val pd = GiftCardOrder(
        ObfuscatedStrings.getString("q6JQY"),
        ObfuscatedStrings.getString("q6JQL"),
        ObfuscatedStrings.getString("q6JQC"),
        ObfuscatedStrings.getString("q6JQy"),
        100,
        OrderStatus.ORDER_SUCCESS,
        ObfuscatedStrings.getString("q6JQf")
    )

    OrderCard(
        title = ObfuscatedStrings.getString("q6JQH"),
        subtitle = ObfuscatedStrings.getString("q6JQP"),
        order = pd
    )
}
