/*
 * Composable factories for three text styles, each reading its color, size and font from resources
 * so they follow the current configuration. They must be called from composition.
 */
package app.qrscanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resources4.R

/**
 * The dimension resource is read in dp and its raw number is reused as sp, so a value of 18 in the
 * resource gives 18.sp.
 */
@Composable
fun headerOneTextStyle() = TextStyle(
    color      = colorResource(R.color.headerOneTextColor),
    fontSize   = dimensionResource(R.dimen.textSize_18).value.sp,
    fontWeight = FontWeight(800),
    fontFamily = FontFamily(Font(R.font.font_medium)),
)

@Composable
fun titleOneTextStyle() = TextStyle(
    color      = colorResource(R.color.titleOneTextColor),
    fontSize   = dimensionResource(R.dimen.textSize_16).value.sp,
    fontWeight = FontWeight(700),
    fontFamily = FontFamily(Font(R.font.font_medium)),
)

/**
 * Uses the same color as the title style but with the regular font and weight 400.
 */
@Composable
fun bodyTextStyle() = TextStyle(
    color      = colorResource(R.color.titleOneTextColor),
    fontSize   = dimensionResource(R.dimen.textSize_14).value.sp,
    fontWeight = FontWeight(400),
    fontFamily = FontFamily(Font(R.font.font_regular)),
)
