/*
 * Renders a balance card as a row: an optional column with a localized label, the current balance
 * and a refresh icon, followed by a bordered card image. BalanceCard reads balance text and image
 * URL from BalanceStore.balanceState, so it recomposes whenever the store emits. The refresh icon
 * forwards taps to the caller's onRefresh. onBalanceClick is called from text layout when the
 * label or balance wraps, not from a tap. The preview repeats the same layout with fixed values
 * over a gradient background.
 */
package app.resources

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import app.common.R.color as ColorRes
import app.common.R.dimen as DimenRes
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.core.text.LocalizedStrings
import app.resources.R.drawable as Drawables
import app.ui.theme.typography.AppTypography as AppTextStyles
import coil.ImageLoader
import coil.compose.AsyncImage
import app.text.ObfuscatedStrings

/**
 * Preview-only copy of the BalanceCard layout with a fixed balance string, no store, no refresh
 * click and a gradient behind the row. Changes to BalanceCard's layout are not picked up here
 * automatically.
 */
@Composable
@McwPreview
private fun BalanceCardPreview() {
  AppTheme {
    // The first padding spaces the gradient from the preview edge, and the second, applied after
    // background, insets the content inside the gradient.
    Row(
      modifier = Modifier
        .padding(all = dimensionResource(DimenRes.margin_xxs))
        .background(
          brush = Brush.linearGradient(
            colors = listOf(
              colorResource(id = ColorRes.usElectionTierTwoCapColor),
              colorResource(id = ColorRes.usElectionTierFiveCapColor)
            )
          ),
          shape = RoundedCornerShape(dimensionResource(id = DimenRes.radius_small))
        )
        .padding(all = dimensionResource(id = DimenRes.margin_xxs)),
      horizontalArrangement = Arrangement.Center
    ) {
      Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = DimenRes.dimen_4)),
        horizontalAlignment = Alignment.Start
      ) {
        // fontSize is set explicitly, so it overrides the size in cardsLabelsTextStyle. The
        // textSize_16 dimension's number is reused as sp, so a 16dp resource gives 16.sp.
        Text(
          text = LocalizedStrings.getValueForKey(LocalContext.current, ObfuscatedStrings.decode("qaHY")).toString(),
          fontSize = dimensionResource(id = DimenRes.textSize_16).value.sp,
          style = AppTextStyles.cardsLabelsTextStyle()
        )

        Row(
          horizontalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = DimenRes.dimen_4),
            alignment = Alignment.Start
          ),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // A fixed amount stands where BalanceCard shows state.balance, which lets the preview
          // render without BalanceStore.
          Text(
            text = "$500,00",
            modifier = Modifier
              .padding(top = dimensionResource(id = DimenRes.margin_micro))
              .alignByBaseline(),
            style = AppTextStyles.cardBalanceTextStyle()
          )
          Image(
            painter = painterResource(id = Drawables.ic_refresh),
            contentDescription = LocalizedStrings.getValueForKey(LocalContext.current, ObfuscatedStrings.decode("qaH4")).toString(),
            modifier = Modifier
              .alignByBaseline()
              .padding(all = dimensionResource(id = DimenRes.margin_nano))
          )
        }
      }

      Spacer(modifier = Modifier.width(dimensionResource(id = DimenRes.margin_xxxxs)))

      Card(
        modifier = Modifier
          .padding(end = dimensionResource(id = DimenRes.margin_xxxxs))
          .height(dimensionResource(DimenRes.card_details_image_height))
          .width(dimensionResource(DimenRes.card_details_image_width))
          .border(
            width = dimensionResource(DimenRes.dimen_1),
            color = colorResource(id = ColorRes.cardBorderColor),
            shape = RoundedCornerShape(dimensionResource(DimenRes.dimen_5))
          ),
        shape = RoundedCornerShape(dimensionResource(DimenRes.dimen_5))
      ) {

        // With a null model nothing is fetched, so the card area shows ic_no_card_image instead of
        // a loaded image.
        AsyncImage(
          imageLoader = ImageLoader(LocalContext.current),
          model = null,
          contentDescription = null,
          modifier = Modifier.fillMaxSize(),
          placeholder = painterResource(Drawables.ic_no_card_image),
          error = painterResource(Drawables.ic_no_card_image),
          contentScale = ContentScale.Crop,
        )
      }
    }
  }
}

/**
 * Draws the live balance card. showDetails hides the whole label and balance column, and
 * showRefresh hides only the refresh icon. onRefresh is required, while onBalanceClick defaults to
 * a no-op.
 */
@Composable
fun BalanceCard(
  modifier: Modifier = Modifier,
  showRefresh: Boolean = true,
  showDetails: Boolean = true,
  onRefresh: () -> Unit,
  onBalanceClick: () -> Unit = {},
) {
  // collectAsState subscribes for as long as this composable is in the composition, and every new
  // state triggers recomposition of the balance text and the card image.
  val state by BalanceStore.balanceState.collectAsState()
  // One shape instance is shared by the border and the Card, so the outline follows the same
  // corners that clip the image.
  val shape = RoundedCornerShape(dimensionResource(id = DimenRes.dimen_5))
  val context = LocalContext.current
  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceAround,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // When false, only the spacer and image card remain, and SpaceAround spreads those two across
    // the full width.
    if (showDetails) {
      Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = DimenRes.dimen_4)),
        horizontalAlignment = Alignment.Start
      ) {
        // The style is copied with extra font feature settings, so the base label style stays
        // unchanged elsewhere. The explicit fontSize overrides the style's size.
        Text(
          text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qaHY")).toString(),
          fontSize = dimensionResource(id = DimenRes.textSize_16).value.sp,
          style = AppTextStyles.cardsLabelsTextStyle().copy(fontFeatureSettings = ObfuscatedStrings.decode("qaHL")),
          // The callback fires when the label wraps past two lines
          onTextLayout = { if (it.lineCount > 2) onBalanceClick() },
        )

        Row(
          horizontalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = DimenRes.dimen_4),
            alignment = Alignment.Start
          ),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Shows state.balance exactly as the store formats it. No formatting happens in this
          // composable.
          Text(
            text = state.balance,
            modifier = Modifier
              .padding(top = dimensionResource(id = DimenRes.margin_micro))
              .alignByBaseline(),
            style = AppTextStyles.cardBalanceTextStyle().copy(fontFeatureSettings = ObfuscatedStrings.decode("qaHH")),
            // The callback fires when the balance wraps onto a second line
            onTextLayout = { if (it.lineCount > 1) onBalanceClick() }
          )

          // When hidden, the balance text sits alone in the row, with no trailing gap from
          // spacedBy.
          if (showRefresh) {
            // clickable comes before padding in the chain, so the padding around the icon is also
            // part of the tap target.
            Image(
              painter = painterResource(id = Drawables.ic_refresh),
              contentDescription = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qaH4")).toString(),
              modifier = Modifier
                .alignByBaseline()
                .clickable(onClick = onRefresh)
                .padding(all = dimensionResource(id = DimenRes.margin_nano))
            )
          }
        }
      }
    }

    // Kept even when showDetails is false, so the image card always has this leading gap.
    Spacer(modifier = Modifier.width(dimensionResource(id = DimenRes.margin_xxxxs)))

    // The height and width come from dimension resources, so the image card keeps a fixed size
    // whatever the balance text length.
    Card(
      modifier = Modifier
        .padding(end = dimensionResource(id = DimenRes.margin_xxxxs))
        .height(dimensionResource(DimenRes.card_details_image_height))
        .width(dimensionResource(DimenRes.card_details_image_width))
        .border(
          width = dimensionResource(DimenRes.dimen_1),
          color = colorResource(id = ColorRes.cardBorderColor),
          shape = shape,
        ),
      shape = shape,
    ) {
      // model follows state.cardImageUrl. The same drawable serves as placeholder and error image,
      // so ic_no_card_image shows while loading and whenever the load fails. ContentScale.Crop
      // fills the card and trims the overflow.
      AsyncImage(
        imageLoader = ImageLoader(LocalContext.current),
        model = state.cardImageUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        placeholder = painterResource(Drawables.ic_no_card_image),
        error = painterResource(Drawables.ic_no_card_image),
        contentScale = ContentScale.Crop,
      )
    }
  }
}
