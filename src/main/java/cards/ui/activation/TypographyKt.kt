/*
 * Builds the text styles for the card activation screens. Each one is a composable function that
 * looks up a color, a text size and a font from app resources each time it is called. Every
 * function turns a dimension resource into sp by taking its raw number, so a 16dp size becomes
 * 16.sp and then follows the user's font scale. colorResource and dimensionResource read from
 * composition, so these functions can only be called from composable code. Each call also builds a
 * new FontFamily. The functions share no state and differ only in color, size, weight, font, and
 * an optional line height or underline.
 */
package cards.ui.activation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import app.resources4.R

/**
 * The family here holds only the regular font, which is registered at normal weight. When Bold is
 * requested, Compose may synthesize the bold instead of loading a bold face.
 */
@Composable
fun hideShowLabelStyle(): TextStyle {

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.hideShowLabelColor,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_14).value.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        )
    )
}

/**
 * No line height is set, so it stays unspecified and line spacing comes from the font's own
 * metrics.
 */
@Composable
fun titleOneLargeStyle(): TextStyle {

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.titleOneTextColor,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_24).value.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        )
    )
}

@Composable
fun titleOneSemiboldStyle(): TextStyle {
    // The size is kept in a local so the line height can be derived from it. With a 1.0 multiplier
    // the line height equals the size, so a 16 dimension gives 16.sp lines with no extra leading.
    val fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.titleOneTextColor,
        ),
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(
            Font(R.FontRes.font_semibold)
        ),
        lineHeight = fontSize * 1.0f
    )
}

@Composable
fun cardActivationHeadingLargeStyle(): TextStyle {
    // The line height is 1.2 times the size, so a 24 dimension gives 24.sp text on 28.8.sp lines.
    val fontSize = dimensionResource(id = R.DimenRes.textSize_24).value.sp

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.cardActivationHeadingTextColor,
        ),
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(
            Font(R.FontRes.font_semibold)
        ),
        lineHeight = fontSize * 1.2f
    )
}

@Composable
fun cardActivationHeadingRegularStyle(): TextStyle {
    // This uses the same color and 1.2 ratio as the large heading, at a smaller size: 16.sp text
    // on 19.2.sp lines. The normal weight matches the registered regular face, so nothing is
    // synthesized.
    val fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.cardActivationHeadingTextColor,
        ),
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        ),
        lineHeight = fontSize * 1.2f
    )
}

/**
 * This sets no line height, so unselected filter labels take their spacing from font metrics.
 */
@Composable
fun walletFilterUnselectedStyle(): TextStyle {

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.walletFilterUnselectedTextColor,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        ),
    )
}

@Composable
fun cardActivationHeadingMediumStyle(): TextStyle {
    // With the 1.2 ratio, an 18 dimension gives 21.6.sp lines.
    val fontSize = dimensionResource(id = R.DimenRes.textSize_18).value.sp

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.cardActivationHeadingTextColor,
        ),
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(
            Font(R.FontRes.font_semibold)
        ),
        lineHeight = fontSize * 1.2f
    )
}

/**
 * Bold is requested on the regular font, so the same possible synthesis applies as in the
 * hide/show label style.
 */
@Composable
fun paragraphBodyLargeStyle(): TextStyle {

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.paragraphBodyTextColor,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_18).value.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        ),
    )
}

/**
 * This also uses Bold on the regular font and leaves line height unspecified.
 */
@Composable
fun titleOneStyle(): TextStyle {

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.titleOneTextColor,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        )
    )
}

@Composable
fun underlineTextStyle(): TextStyle {
    // The underline comes from textDecoration, and the line height follows the 1.2 ratio: 16.sp
    // text on 19.2.sp lines.
    val fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.underlineTextColor,
        ),
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        ),
        textDecoration = TextDecoration.Underline,
        lineHeight = fontSize * 1.2f
    )
}

@Composable
fun cardLabelsStyle(): TextStyle {

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.cardLabelsTextColor,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        ),
    )
}

/**
 * Bold is requested on the medium font, one step heavier than that font's registered normal
 * weight.
 */
@Composable
fun headerTwoMediumStyle(): TextStyle {

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.headerTwoTextColor,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(
            Font(R.FontRes.font_medium)
        )
    )
}

/**
 * Black is the heaviest standard weight (900), applied to a regular face registered at normal
 * weight.
 */
@Composable
fun heavyWhiteStyle(): TextStyle {

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.colorWhite,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp,
        fontWeight = FontWeight.Black,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        ),
    )
}

/**
 * This is the largest paragraph size here, with a 22 dimension giving 22.sp.
 */
@Composable
fun paragraphBodyXLargeStyle(): TextStyle {

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.paragraphBodyTextColor,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_22).value.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        ),
    )
}

/**
 * A SpanStyle styles only part of an AnnotatedString and overrides the enclosing style only for
 * the fields it sets. It has no line height because that is a paragraph attribute.
 */
@Composable
fun paragraphBodyUnderlineSpanStyle(): SpanStyle {

    return SpanStyle(
        color = colorResource(
            id = R.ColorRes.paragraphBodyTextColor,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        ),
        textDecoration = TextDecoration.Underline
    )
}

@Composable
fun paragraphBodyBoldStyle(): TextStyle {

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.paragraphBodyTextColor,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        )
    )
}

/**
 * This reads whiteTextColor, a different resource from the colorWhite used by the heavy white
 * style, so the two can differ.
 */
@Composable
fun whiteTextStyle(): TextStyle {

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.whiteTextColor,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        )
    )
}
