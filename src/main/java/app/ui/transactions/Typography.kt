/*
 * Defines the shared text styles as composable getters, each building a fresh TextStyle from
 * resource dimensions, font files and colors every time it is called. Because they read resources,
 * they can only be called during composition. Marked read-only, they add no group of their own to
 * the composition. Each style combines a size dimension, a numeric weight, one of two font files
 * and a color resource.
 */
package app.ui.transactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.resources4.R

/**
 * The dimension's raw number is reused as sp. A textSize_24 of 24dp becomes 24.sp, so the text
 * follows the user's font scale rather than screen density.
 */
@Composable
@ReadOnlyComposable
fun headerOneStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_24).value.sp,
    fontWeight = FontWeight(500),
    fontFamily = FontFamily(Font(R.font.font_medium)),
    color = colorResource(R.color.headerTwoTextColor)
)

/**
 * Shares its size and font with headerTwoBoldStyle and differs only in weight, 500 against 700.
 */
@Composable
@ReadOnlyComposable
fun headerTwoStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_16).value.sp,
    fontWeight = FontWeight(500),
    fontFamily = FontFamily(Font(R.font.font_medium)),
    color = colorResource(R.color.headerTwoTextColor)
)

/**
 * The family holds one font file, so weight 700 is drawn from that file and Compose may synthesize
 * the heavier strokes.
 */
@Composable
@ReadOnlyComposable
fun headerTwoBoldStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_16).value.sp,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.font_medium)),
    color = colorResource(R.color.headerTwoTextColor)
)

/**
 * Bold header at textSize_18, using the same color resource as the other header styles.
 */
@Composable
@ReadOnlyComposable
fun headerThreeBoldStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_18).value.sp,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.font_medium)),
    color = colorResource(R.color.headerTwoTextColor)
)

/**
 * Shares textSize_18 with headerThreeBoldStyle but uses weight 500 and the title color.
 */
@Composable
@ReadOnlyComposable
fun titleOneStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_18).value.sp,
    fontWeight = FontWeight(500),
    fontFamily = FontFamily(Font(R.font.font_medium)),
    color = colorResource(R.color.titleOneTextColor)
)

/**
 * Takes textSize_16 rather than the textSize_18 of titleOneStyle, with weight 700 and the same
 * title color.
 */
@Composable
@ReadOnlyComposable
fun titleOneBoldStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_16).value.sp,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.font_medium)),
    color = colorResource(R.color.titleOneTextColor)
)

/**
 * Caption and small description share the regular font, weight and color; only their size differs,
 * textSize_13 against textSize_12.
 */
@Composable
@ReadOnlyComposable
fun transactionItemCaptionStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_13).value.sp,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.font_regular)),
    color = colorResource(R.color.transactionItemDescriptionTextColor)
)

@Composable
@ReadOnlyComposable
fun transactionItemDescriptionSmallStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_12).value.sp,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.font_regular)),
    color = colorResource(R.color.transactionItemDescriptionTextColor)
)

/**
 * Pairs weight 400 with the medium font file, so the file alone gives it a heavier look than the
 * regular-font styles.
 */
@Composable
@ReadOnlyComposable
fun transactionDescriptionStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_14).value.sp,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.font_medium)),
    color = colorResource(R.color.transactionDescriptionTextColor)
)

/**
 * Only this style sets an explicit line height, taken from textSize_24. The others fall back to
 * the font's default spacing.
 */
@Composable
@ReadOnlyComposable
fun paragraphLargeStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_16).value.sp,
    lineHeight = dimensionResource(R.dimen.textSize_24).value.sp,
    fontWeight = FontWeight(500),
    fontFamily = FontFamily(Font(R.font.font_medium)),
    color = colorResource(R.color.paragraphBodyTextColor)
)

@Composable
@ReadOnlyComposable
fun paragraphBodyStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_14).value.sp,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.font_regular)),
    color = colorResource(R.color.paragraphBodyTextColor)
)

/**
 * Differs from paragraphBodyStyle only in font file, font_medium instead of font_regular, at the
 * same weight 400.
 */
@Composable
@ReadOnlyComposable
fun paragraphBodyMediumStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_14).value.sp,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.font_medium)),
    color = colorResource(R.color.paragraphBodyTextColor)
)

/**
 * Uses textSize_17, a size no other style here takes, with its own placeholder color resource.
 */
@Composable
@ReadOnlyComposable
fun searchPlaceholderStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_17).value.sp,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.font_regular)),
    color = colorResource(R.color.transactionSearchPaceHolderColor)
)

/**
 * Requests weight 700 from the regular font file and colors text with textButtonColor.
 */
@Composable
@ReadOnlyComposable
fun buttonTextStyle() = TextStyle(
    fontSize = dimensionResource(R.dimen.textSize_16).value.sp,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.font_regular)),
    color = colorResource(R.color.textButtonColor)
)
