/*
 * Draws a dismissible promotional card in Jetpack Compose, plus a preview of it. PromoBanner
 * stacks three layers in one Box: a decorative shape pinned to the bottom-right, a row holding a
 * banner image beside a column of title, subtext and action button, and a cross icon at the
 * top-right. All text and the button's destination come from a PromoBannerState. Taps leave
 * through two callbacks: onButtonClick receives state.buttonDestination, and onBannerClick fires
 * from the cross. The preview renders the card with a default state and callbacks that do nothing.
 */
package app.promo.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.core.preview.McwPreview
import app.core.text.PromoConfig
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.typography.AppTypography
import app.ui.topappbar.BorderedButton
import app.ui.topappbar.ButtonStyle

/**
 * Holds no remembered state, so the caller must pass a new PromoBannerState to change what is
 * shown and must react to both callbacks itself, for example by removing the banner after
 * onBannerClick.
 */
@Composable
fun PromoBanner(
    modifier: Modifier = Modifier,
    state: PromoBannerState = PromoBannerState(),
    onButtonClick: (ButtonDestination) -> Unit,
    onBannerClick: () -> Unit
) {
    // Modifier order matters here: the unclipped shadow is drawn first around the outline, then
    // clip trims everything after it to 12-dimen rounded corners, and the background is painted
    // inside that clip. heightIn sets only a minimum, so a longer title or subtext makes the card
    // taller than promo_card_banner_height.
    Box(
        modifier = modifier
            .shadow(
                elevation = dimensionResource(id = R.dimen.dimen_4),
                clip = false,
                ambientColor = colorResource(id = R.color.promoCardShadowColor),
                spotColor = colorResource(id = R.color.promoCardShadowColor)
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dimen_12)))
            .fillMaxWidth()
            .heightIn(
                min = dimensionResource(id = R.dimen.promo_card_banner_height)
            ) // Set a minimum height
            .background(
                colorResource(id = R.color.promoCardBackgroundColor),
                RoundedCornerShape(dimensionResource(id = R.dimen.dimen_6))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // This is the first Box child, so it is drawn beneath the rows that follow. It stays
        // anchored to the bottom-right corner however tall the card grows and is never narrower
        // than 48 dp.
        Image(
            painterResource(id = app.resources4.R.drawable.ic_shape_twinkle),
            contentDescription = null,
            modifier = Modifier
                .align(
                    Alignment.BottomEnd
                )
                .defaultMinSize(minWidth = 48.dp),
            contentScale = ContentScale.Fit
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The image height is fixed to the card's minimum height. FillHeight scales the
            // picture to that height and lets its width follow the drawable's aspect ratio, which
            // sets how much width is left for the text column.
            Image(
                painterResource(id = app.resources4.R.drawable.ic_fathers_day_banner), contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.promo_card_banner_height)),
                contentScale = ContentScale.FillHeight
            )
            // The column takes whatever row width the image leaves, and its text wraps within that
            // width.
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.dimen_6),
                    top = dimensionResource(id = R.dimen.dimen_14),
                    end = dimensionResource(id = R.dimen.dimen_6),
                    bottom = dimensionResource(id = R.dimen.dimen_8)
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    state.titleText, modifier = Modifier
                        .padding(bottom = dimensionResource(id = R.dimen.dimen_9)),
                    style = AppTypography.promoBannerHeadingTextStyle()
                )
                Text(
                    state.subText, modifier = Modifier
                        .padding(bottom = dimensionResource(id = R.dimen.dimen_9)),
                    style = AppTypography.promoBannerDescriptionTextStyle()
                )
                // The button fills the column's width and has zero inner padding.
                BorderedButton(
                    Modifier.fillMaxWidth(),
                    state.buttonText,
                    ButtonStyle.SmallPrimaryGradientButtonStyle,
                    paddingValues = PaddingValues(dimensionResource(id = R.dimen.dimen_0))
                ) {
                    // Passes on the destination stored in the state rather than navigating here,
                    // so the caller decides where to go.
                    onButtonClick.invoke(state.buttonDestination)
                }
            }
        }
        // This row is the last child, so it sits above the content row and gets taps on the cross
        // first. Arrangement.End pushes the cross to the top-right corner, over the column's area.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Only this small Box is clickable, so onBannerClick fires only when the cross or its
            // padding is tapped. Other taps on the card reach nothing except the button.
            Box(
                modifier = Modifier.clickable(onClick = {
                    onBannerClick.invoke()
                }),
                contentAlignment = Alignment.TopStart
            ) {
                // The accessibility description is read from PromoConfig with the current Context
                // during composition, then turned into a String with toString.
                Image(
                    painter = painterResource(id = app.resources4.R.drawable.ic_cross_banner),
                    contentDescription = PromoConfig.getValueForKey(
                        LocalContext.current,
                        key = ObfuscatedStrings.getString("qNma3")
                    ).toString(),
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.dimen_4))
                        .align(Alignment.Center)

                )

            }

        }
    }

}

/**
 * Shows the banner with default state values and empty callbacks, so nothing happens when it is
 * tapped.
 */
@McwPreview
@Composable
fun PromoBannerPreview() {
    PromoBanner(
        state = PromoBannerState(),
        onButtonClick = {},
        onBannerClick = {}
    )
}
