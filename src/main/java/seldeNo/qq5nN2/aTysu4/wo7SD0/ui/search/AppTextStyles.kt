/*
 * Builds the screen's text styles as composable functions. Each one either copies a Material 3
 * typography slot and overrides its color or weight, or builds a TextStyle straight from color,
 * dimension and font resources. Because they read MaterialTheme and resources, they must be called
 * inside composition, and they pick up the current theme and configuration on each call.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import app.resources4.R

/**
 * Underlined bodySmall variant whose color comes from a color resource rather than from
 * MaterialTheme.colorScheme.
 */
@Composable
fun underlineTextStyle() = MaterialTheme.typography.bodySmall.copy(
    color = colorResource(R.ColorRes.underlineTextColor),
    fontWeight = FontWeight(400),
    textDecoration = TextDecoration.Underline
)

@Composable
fun titleMediumStyle() = MaterialTheme.typography.titleMedium.copy(
    color = MaterialTheme.colorScheme.onBackground
)

/**
 * dimensionResource yields a Dp, and taking .value and rewrapping it as sp keeps the number
 * unchanged, so a 24 dp resource becomes 24.sp and then scales with the user's font size setting.
 * FontWeight(900) is the heaviest standard weight.
 */
@Composable
fun largeTitleBoldStyle() = MaterialTheme.typography.titleLarge.copy(
    color = MaterialTheme.colorScheme.onBackground,
    fontSize = dimensionResource(R.DimenRes.textSize_24).value.sp,
    fontWeight = FontWeight(900)
)

@Composable
fun titleLargeStyle() = MaterialTheme.typography.titleLarge.copy(
    color = MaterialTheme.colorScheme.onBackground
)

@Composable
fun bodyMediumStyle() = MaterialTheme.typography.bodyMedium.copy(
    color = MaterialTheme.colorScheme.onBackground
)

@Composable
fun bodyMediumVariantStyle() = MaterialTheme.typography.bodyMedium.copy(
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    fontWeight = FontWeight(400)
)

/**
 * Built from a fresh TextStyle rather than the theme typography, so fields not set here, such as
 * fontWeight and lineHeight, are left unspecified.
 */
@Composable
fun searchPlaceholderStyle() = TextStyle(
    color = colorResource(R.ColorRes.transactionSearchPaceHolderColor),
    fontSize = dimensionResource(R.DimenRes.textSize_16).value.sp,
    fontFamily = FontFamily(Font(R.FontRes.font_medium))
)

/**
 * Line height uses the same dimension as the font size in largeTitleBoldStyle and goes through the
 * same dp-to-sp conversion.
 */
@Composable
fun labelStyle() = TextStyle(
    color = colorResource(R.ColorRes.textLabelColor),
    fontSize = dimensionResource(R.DimenRes.textSize_14).value.sp,
    fontFamily = FontFamily(Font(R.FontRes.font_regular)),
    lineHeight = dimensionResource(R.DimenRes.textSize_24).value.sp
)

@Composable
fun cardTitleStyle() = TextStyle(
    color = colorResource(R.ColorRes.cardTitleColor),
    fontSize = dimensionResource(R.DimenRes.textSize_14).value.sp,
    fontFamily = FontFamily(Font(R.FontRes.font_medium)),
    lineHeight = dimensionResource(R.DimenRes.dimen_18).value.sp
)

@Composable
fun bodyLargeStyle() = MaterialTheme.typography.bodyLarge.copy(
    color = MaterialTheme.colorScheme.onBackground
)

/**
 * Gives the same result as bodyMediumBoldStyle() called with its default color.
 */
@Composable
fun primaryBoldStyle() = MaterialTheme.typography.bodyMedium.copy(
    color = MaterialTheme.colorScheme.primary,
    fontWeight = FontWeight(800)
)

@Composable
fun bodySmallStyle() = MaterialTheme.typography.bodySmall.copy(
    color = MaterialTheme.colorScheme.onBackground,
    fontWeight = FontWeight(400)
)

@Composable
fun bodyMediumRegularStyle() = MaterialTheme.typography.bodyMedium.copy(
    color = MaterialTheme.colorScheme.onBackground,
    fontWeight = FontWeight(400)
)

/**
 * Bold body style in the given color, the primary color by default.
 */
@Composable
fun bodyMediumBoldStyle(color: Color = MaterialTheme.colorScheme.primary) = MaterialTheme.typography.bodyMedium.copy(
    color = color,
    fontWeight = FontWeight(800)
)
