/*
 * Draws a tappable "cardholder agreement" row inside a sheet with rounded top corners, styled from
 * shared color, dimension and font resources. AgreementLink composes nothing when the URL is null.
 * Otherwise the URL is only checked for null and is never passed on. The caller's onClick must
 * therefore know where the link goes. isActiveState changes only the colour behind the sheet.
 * cardHolderTitleStyle supplies the text style for the row's title.
 */
package app.cardholder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.cards.cardholder.R.Strings
import app.resources4.R.ColorRes
import app.resources4.R.DimenRes
import app.resources4.R.DrawableRes
import app.resources4.R.FontRes

/**
 * Marked composable because it reads resources during composition. The dimension's dp number is
 * reused as sp, so a dimension of 16.dp yields 16.sp text. Weight 500 sits between normal (400)
 * and bold (700).
 */
@Composable
fun cardHolderTitleStyle() = TextStyle(
    color = colorResource(ColorRes.secondaryButtonText),
    fontSize = dimensionResource(id = DimenRes.dimen_16).value.sp,
    fontWeight = FontWeight(500),
    fontFamily = FontFamily(
        Font(
            FontRes.font_regular
        )
    )
)

@Composable
fun AgreementLink(
    cardHolderAgreementUrl: String?,
    isActiveState: Boolean,
    onClick: () -> Unit,
) {
    // Early exit leaves no Box, so no space is taken and no click target exists when there is no
    // agreement URL.
    if (cardHolderAgreementUrl == null) return
    // When active, the backdrop matches the sheet colour, so the rounded corners blend in. When
    // inactive, layer2 shows through behind the corners.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = if (isActiveState) colorResource(ColorRes.layer3BackgroundColor) else colorResource(
                    ColorRes.layer2BackgroundColor
                )
            ), contentAlignment = Alignment.TopStart
    ) {
        // The background is applied before padding, so the colour and rounded top corners cover
        // the padded area. Only the top corners are rounded, giving a sheet-like edge.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(ColorRes.layer3BackgroundColor),
                    shape = RoundedCornerShape(
                        topStart = dimensionResource(DimenRes.dimen_40),
                        topEnd = dimensionResource(DimenRes.dimen_40),
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .padding(
                    start = dimensionResource(DimenRes.margin_xxs),
                    top = dimensionResource(DimenRes.margin_xs),
                    end = dimensionResource(DimenRes.margin_xxs),
                    bottom = 0.dp
                )
        ) {
            // clickable comes after the padding, so the touch area and ripple cover only the inner
            // content, not the 4/8 padding around it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(DimenRes.dimen_4),
                        top = dimensionResource(DimenRes.dimen_8),
                        end = dimensionResource(DimenRes.dimen_4),
                        bottom = dimensionResource(DimenRes.dimen_8)
                    )
                    .clickable { onClick() },
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(id = DimenRes.dimen_12),
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null content description keeps accessibility services from announcing the
                // icon, so the title text alone labels the row.
                Image(
                    painter = painterResource(DrawableRes.ic_external_navigation),
                    null,
                    modifier = Modifier.padding(dimensionResource(id = DimenRes.dimen_1))
                )
                // The label comes from the string resource, never from the URL, so the row shows
                // the same text for any agreement URL.
                Text(
                    text = stringResource(Strings.cardholder_agreement_title),
                    style = cardHolderTitleStyle(),
                )
            }
        }
    }
}
