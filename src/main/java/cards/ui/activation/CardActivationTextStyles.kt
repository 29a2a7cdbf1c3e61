package cards.ui.activation

import androidx.compose.runtime.Composable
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
 * Body text of the card-activation sheets: 16.sp regular in the activation paragraph colour, on
 * lines 1.2 times the size like the activation headings.
 */
@Composable
fun cardActivationBodyTextStyle(): TextStyle {
    val fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp

    return TextStyle(
        color = colorResource(
            id = app.lib.resources4.R.ColorRes.cardActivationParagraphTextColor,
        ),
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(
            Font(R.FontRes.font_regular)
        ),
        lineHeight = fontSize * 1.2f
    )
}

/** A link inside activation body text: the body size, medium weight, underlined, in the link colour. */
@Composable
fun cardActivationLinkStyle(): TextStyle {

    return TextStyle(
        color = colorResource(
            id = R.ColorRes.underlineTextColor,
        ),
        fontSize = dimensionResource(id = R.DimenRes.textSize_16).value.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(
            Font(R.FontRes.font_medium)
        ),
        textDecoration = TextDecoration.Underline
    )
}
