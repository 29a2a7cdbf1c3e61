/*
 * Renders one payment card as a tappable list row: a bordered card image loaded asynchronously,
 * the balance with optional last-four text, an optional archive toggle and a trailing arrow, then
 * a divider unless the row is last. CardListItem owns a remembered readMore flag. ExpandableText
 * reports through its onClick callback when its text lays out on more than one line, and the
 * side-by-side layout uses that report to flip the flag, which recomposes the balance area into a
 * stacked column. CardLabel and ExpandableText only style and place text, so all click handling
 * and state stay in CardListItem.
 */
package app.ui.topappbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import payment.card.model.PaymentCard
import app.core.text.LocalizedStrings
import app.resources4.R
import app.resources4.R as SessionR
import app.ui.theme.typography.AppTypography as CardTypography
import app.text.ObfuscatedStrings

@Composable
fun CardListItem(
    card: PaymentCard,
    onClick: (PaymentCard) -> Unit,
    isLast: Boolean,
    showArchiveAction: Boolean,
    showLastFour: Boolean,
    onArchiveClick: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // One shape is shared by the border and the Card, so the outline follows the same rounded
    // corners as the card's clip.
    val cardImageShape = RoundedCornerShape(dimensionResource(R.DimenRes.dimen_5))
    // Switches to a stacked layout once the last-four text wraps onto several lines.
    val readMore = remember {
        // Nothing resets this flag, so once the stacked layout is chosen it stays for as long as
        // this item remains in composition.
        mutableStateOf(false)
    }

    // The whole column, divider included, is the click target, and it hands the full card back to
    // the caller.
    Column(
        modifier = Modifier
            .clickable { onClick(card) },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = dimensionResource(R.DimenRes.dimen_24),
                    horizontal = 0.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Card(
                modifier = Modifier
                    .padding(end = dimensionResource(R.DimenRes.margin_xxxxs))
                    .height(dimensionResource(R.DimenRes.card_list_item_image_height))
                    .width(dimensionResource(R.DimenRes.card_list_item_image_width))
                    .border(
                        dimensionResource(R.DimenRes.dimen_1),
                        colorResource(R.ColorRes.cardBorderColor),
                        cardImageShape
                    ),
                shape = cardImageShape
            ) {

                // Placeholder and error use the same drawable, so a loading image and a failed one
                // look alike. The 1.6 aspect ratio makes the height the width divided by 1.6, for
                // example 64dp wide gives 40dp tall.
                AsyncImage(
                    model = card.cardProductImage,
                    contentDescription = LocalizedStrings.getValueForKey(
                        LocalContext.current,
                        ObfuscatedStrings.getString("qNf6f")
                    ).toString(),
                    imageLoader = ImageLoader(LocalContext.current),
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(1.6f),
                    placeholder = painterResource(id = SessionR.DrawableIds.ic_no_card_image),
                    error = painterResource(id = SessionR.DrawableIds.ic_no_card_image),
                    contentScale = ContentScale.FillBounds,
                )
            }

            // Weight 1f gives this box only the width left after the image, archive icon and arrow
            // are measured, which is what lets the last-four text wrap and trigger the stacked
            // layout.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(R.DimenRes.margin_nano)),
                contentAlignment = Alignment.TopStart
            ) {
                val cardBalance = card.cardBalance ?: ObfuscatedStrings.getString("qNfVR")

                // This stacked branch runs only after the side-by-side branch has reported a wrap.
                if (readMore.value) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        CardLabel(
                            text = cardBalance,
                            modifier = Modifier.padding(end = dimensionResource(R.DimenRes.margin_nano))
                        )
                        // lastFour keeps the fallback string unless showLastFour is set. The
                        // prefix key here is not the one used in the side-by-side branch.
                        var lastFour = ObfuscatedStrings.getString("qNfVR")
                        if (showLastFour)
                            lastFour =
                                ObfuscatedStrings.getString("qNfVw") + card.cardLastFour
                        // No onClick is passed, so the default empty lambda runs and a wrap in the
                        // stacked layout changes nothing further.
                        ExpandableText(lastFour)
                    }
                } else {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        CardLabel(
                            text = cardBalance,
                            modifier = Modifier.padding(end = dimensionResource(R.DimenRes.margin_nano))
                        )

                        Spacer(modifier = Modifier.width(dimensionResource(R.DimenRes.margin_xxxxs)))
                        var lastFour = ObfuscatedStrings.getString("qNfVR")
                        if (showLastFour)
                            lastFour =
                                ObfuscatedStrings.getString("qNf6q") + card.cardLastFour
                        // onTextLayout runs after the text is measured. More than one line sets
                        // the flag to true and recomposes into the stacked branch, and a repeat
                        // call writes the same value again.
                        ExpandableText(lastFour, onClick = {
                            readMore.value = true
                        })
                    }
                }
            }

            // Both flags must be true. Hiding the last four digits therefore also hides the
            // archive toggle.
            if (showArchiveAction and showLastFour) {
                val archiveIcon = if (card.isCardArchived)
                    painterResource(id = SessionR.DrawableIds.ic_unarchive)
                else
                    painterResource(id = SessionR.DrawableIds.ic_archive)

                val archiveContentDescription = if (card.isCardArchived)
                    LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNf63")).toString()
                else
                    LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qNf6j")).toString()

                Image(
                    painter = archiveIcon,
                    contentDescription = archiveContentDescription,
                    modifier = Modifier
                        .clickable { onArchiveClick(card.isCardArchived) }
                )

                Spacer(modifier = Modifier.width(dimensionResource(R.DimenRes.margin_xxxxs)))
            }
            Image(
                painter = painterResource(id = SessionR.DrawableIds.ic_right_arrow),
                contentDescription = ObfuscatedStrings.getString("qNf6l")
            )
        }
        // Only the last item skips the divider, so a list never ends with a trailing line.
        if (!isLast) {
            HorizontalDivider(
                color = colorResource(R.ColorRes.listItemBorderColor),
            )
        }
    }
}

/**
 * The text is never expanded here. onClick runs on every layout pass that yields more than one
 * line, so callers should pass an action that is safe to repeat.
 */
@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.DimenRes.dimen_12)),
        modifier = modifier
    ) {
        val textStyle = CardTypography.cardsValue3TextStyle()
        Text(
            text = text,
            style = textStyle,
            onTextLayout = { layoutResult ->
                if (layoutResult.lineCount > 1) {
                    onClick.invoke()
                }
            },
        )
    }
}

/**
 * wrapContentSize lets the label take only its text's width, leaving the rest of the row for the
 * last-four text.
 */
@Composable
fun CardLabel(text: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.DimenRes.dimen_4)),
            modifier = Modifier
        ) {
            val textStyle = CardTypography.cardsValue2TextStyle()
            Text(
                text = text,
                style = textStyle
            )
        }
    }
}
