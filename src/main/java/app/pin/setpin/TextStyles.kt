package app.pin.setpin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.lib.resources4.R.ColorRes
import app.lib.resources4.R.DimenRes
import app.lib.resources4.R.FontRes

/*
 * Text styles for the different components of the set PIN screen.
 */

/**
 * @param isEnabled The state of the button. If true, it returns the enabled text style; if false,
 * it returns the disabled text style.
 */
@Composable
fun submitButtonStyle(isEnabled: Boolean): TextStyle = TextStyle(
    color = if (isEnabled) colorResource(ColorRes.whiteTextColor)
    else colorResource(ColorRes.setPinSubmitButtonTextColorDisabled),
    fontSize = dimensionResource(DimenRes.dimen_16).value.sp,
    fontWeight = FontWeight(FontWeight.Bold.weight),
    fontFamily = FontFamily(Font(FontRes.font_regular))
)

/**
 * The style for the header text.
 */
@Composable
fun headerStyle(): TextStyle = TextStyle(
    fontSize = dimensionResource(DimenRes.dimen_22).value.sp,
    fontWeight = FontWeight(FontWeight.W500.weight),
    fontFamily = FontFamily(Font(FontRes.font_regular)),
    color = colorResource(ColorRes.headerTwoTextColor),
    letterSpacing = dimensionResource(DimenRes.letter_spacing).value.sp,
    lineHeight = dimensionResource(DimenRes.dimen_24).value.sp
)

/**
 * The style for the subheading text.
 */
@Composable
fun subheadingStyle(): TextStyle = TextStyle(
    fontSize = dimensionResource(DimenRes.dimen_16).value.sp,
    fontWeight = FontWeight(FontWeight.W500.weight),
    fontFamily = FontFamily(Font(FontRes.font_regular)),
    color = colorResource(ColorRes.headerTwoTextColor),
    letterSpacing = dimensionResource(DimenRes.letter_spacing).value.sp,
    lineHeight = 19.2f.sp
)

/**
 * The style for the text in a text field.
 */
@Composable
fun textFieldStyle(): TextStyle = TextStyle(
    fontSize = dimensionResource(DimenRes.dimen_14).value.sp,
    fontWeight = FontWeight(FontWeight.W500.weight),
    fontFamily = FontFamily(Font(FontRes.font_regular)),
    color = colorResource(ColorRes.setPinTextFieldColor),
)
