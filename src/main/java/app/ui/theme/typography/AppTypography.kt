/*
 * Builds the app's text styles, plus one card layout style, from Android color, dimension and font
 * resources, so screens share one set of typography values. Each function is composable because
 * colorResource, dimensionResource and MaterialTheme read the current composition's configuration
 * and theme. They can therefore only be called during composition, and their results follow
 * configuration changes such as dark mode or resource qualifiers. Every call builds a fresh style
 * object, and the functions keep no state or call one another, so they can be used in any order.
 * Font sizes take the raw number of a dp dimension resource and re-express it as sp, so the user's
 * font scale still applies on top.
 */
package app.ui.theme.typography

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import app.session.ui.CardStyle
import app.resources4.R

/**
 * Provide app Text styles
 * Ex :-
 *  use [AppTypography.primaryButtonTextStyle()] in place of [MaterialTheme.typography.bodyMedium] etc
 */
object AppTypography {

    /**
     * Only the color is set here. Size, font and weight stay unspecified, so when this style is
     * merged into a text field's style those attributes come from the field's own defaults.
     */
    @Composable
    fun textFieldStyle() = TextStyle(color = colorResource(id = R.color.entryTextColor))

    /**
     * This conversion pattern is shared by most functions below. dimensionResource returns Dp, and
     * .value.sp reuses that number as sp, so a dimension resolving to 24dp gives 24sp, which the
     * user's font scale then multiplies at render time.
     */
    @Composable
    fun noCardHeaderTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_24).value.sp,
        fontFamily = FontFamily(Font(R.font.font_medium)),
        color = colorResource(id = R.color.headerOneTextColor),
    )

    /**
     * This uses the same color resource as noCardHeaderTextStyle, so the header and description on
     * a no-card screen change color together.
     */
    @Composable
    fun noCardDescriptionTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_16).value.sp,
        fontFamily = FontFamily(Font(R.font.font_regular)),
        color = colorResource(id = R.color.headerOneTextColor),
    )

    /**
     * FontFamily(Font(resId)) holds a single font file, so an explicit weight cannot select
     * another file. Here 400 matches the normal weight that Font(resId) declares by default, so it
     * changes nothing.
     */
    @Composable
    fun cardDetailsLabelTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.font_regular)),
        fontWeight = FontWeight(400),
        color = colorResource(id = R.color.cardDetailsTextColor),
    )

    @Composable
    fun description1TextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_18).value.sp,
        fontFamily = FontFamily(Font(R.font.font_regular)),
        color = colorResource(id = R.color.headerTwoTextColor),
    )

    /**
     * Weight 500 paired with the medium file only describes the request. The glyph shapes come
     * from that one file, since the family contains nothing else to choose from.
     */
    @Composable
    fun cardDetailsSectionsHeadingTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_22).value.sp,
        fontFamily = FontFamily(Font(R.font.font_medium)),
        fontWeight = FontWeight(500),
        color = colorResource(id = R.color.titleOneTextColor),
    )

    /**
     * Line height is read from textSize_28 while the font size uses textSize_32. The two resources
     * change independently, so editing one does not rescale the other.
     */
    @Composable
    fun myCardWalletHomeHeaderTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_32).value.sp,
        fontFamily = FontFamily(Font(R.font.font_semibold)),
        fontWeight = FontWeight(600),
        color = colorResource(id = R.color.myCardWalletHomeHeadingTextColor),
        lineHeight = dimensionResource(id = R.dimen.textSize_28).value.sp,
    )

    /**
     * This uses the semibold file with weight 400. The visible thickness therefore comes from the
     * file itself, not from the weight value.
     */
    @Composable
    fun appBarTitleTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_20).value.sp,
        fontFamily = FontFamily(Font(R.font.font_semibold)),
        fontWeight = FontWeight(400),
        color = colorResource(id = R.color.textLabelColor),
    )

    /**
     * Weight 700 is requested on the medium file. Because Font(resId) is declared at normal
     * weight, Compose's default font synthesis may embolden this face artificially rather than use
     * a true bold file.
     */
    @Composable
    fun menuItemLabelTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_16).value.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamily(Font(R.font.font_medium)),
        color = colorResource(id = R.color.headerTwoTextColor),
    )

    @Composable
    fun subtitleTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_18).value.sp,
        fontFamily = FontFamily(Font(R.font.font_medium)),
        fontWeight = FontWeight(500),
        color = colorResource(id = R.color.titleOneTextColor),
    )

    /**
     * The style is derived from MaterialTheme typography rather than resources, so size, font and
     * line height follow whatever the enclosing MaterialTheme provides. copy replaces only the
     * color, with onBackground so the title contrasts with the theme background.
     */
    @Composable
    fun toolbarTitleTextStyle() =
        MaterialTheme.typography.titleLarge.copy(
            color = MaterialTheme.colorScheme.onBackground
        )

    /**
     * The color comes from the toolbar back-button resource, not from the theme color used by
     * toolbarTitleTextStyle, so the two can diverge.
     */
    @Composable
    fun toolbarButtonStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.font_medium)),
        color = colorResource(id = R.color.toolbarBackButton)
    )

    /**
     * Everything is inherited from the theme's bodyMedium except weight 800 and the onPrimary
     * color. This keeps the text readable on the theme's primary-colored surface and tracks theme
     * changes.
     */
    @Composable
    fun primaryButtonTextStyle() =
        MaterialTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight(800),
            color = MaterialTheme.colorScheme.onPrimary
        )

    /**
     * This shares the textButtonColor resource with linkButtonTextStyle, so changing that color
     * affects both.
     */
    @Composable
    fun textButtonTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_16).value.sp,
        fontFamily = FontFamily(Font(R.font.font_medium)),
        color = colorResource(id = R.color.textButtonColor),
        fontWeight = FontWeight(700)
    )

    /**
     * titleTextStyle and description3TextStyle both use the anim_label color and differ only in
     * size and font file.
     */
    @Composable
    fun titleTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_20).value.sp,
        fontFamily = FontFamily(Font(R.font.font_medium)),
        color = colorResource(id = R.color.anim_label),
    )

    /**
     * A block body is needed so the font size can be read once into a local and reused to derive
     * the line height, keeping the two in a fixed ratio.
     */
    @Composable
    fun description2TextStyle(): TextStyle {
        val fontSize = dimensionResource(id = R.dimen.textSize_16).value.sp
        // Multiplying an sp TextUnit by a Float keeps the sp unit. If the dimension resolves to
        // 16dp, the font size is 16sp and the line height 19.2sp, and a resource change moves
        // both.
        return TextStyle(
            fontSize = fontSize,
            fontFamily = FontFamily(Font(R.font.font_regular)),
            color = colorResource(id = R.color.paragraphBodyTextColor),
            lineHeight = fontSize * 1.2f,
        )
    }

    @Composable
    fun description3TextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.font_regular)),
        color = colorResource(id = R.color.anim_label),
    )

    /**
     * Weight 400 on the regular file has the same effect as leaving the weight unset, since 400 is
     * the default normal weight.
     */
    @Composable
    fun cardsLabelsTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.font_regular)),
        fontWeight = FontWeight(400),
        color = colorResource(id = R.color.cardLabelsTextColor),
    )

    /**
     * Weight 900 is requested from a single semibold file. With no heavier file in the family, any
     * extra boldness can only come from font synthesis.
     */
    @Composable
    fun cardsValue2TextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_20).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_semibold)),
        fontWeight = FontWeight(900),
        color = colorResource(id = R.color.paragraphBodyTextColor),
    )

    /**
     * This matches cardsValue2TextStyle's weight and color but uses the regular file at a smaller
     * size, so the two value styles stay visually related.
     */
    @Composable
    fun cardsValue3TextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_regular)),
        fontWeight = FontWeight(900),
        color = colorResource(id = R.color.paragraphBodyTextColor),
    )

    /**
     * As with myCardWalletHomeHeaderTextStyle, the line height comes from textSize_28 while the
     * font size comes from textSize_32, and each can be tuned separately.
     */
    @Composable
    fun header1TitleTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_32).value.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.font_medium)),
        color = colorResource(id = R.color.titleTwoTextColor),
        lineHeight = dimensionResource(id = R.dimen.textSize_28).value.sp,
    )

    /**
     * Letter spacing in em scales with the font size: at 24sp, -0.02em tightens each gap by about
     * 0.48sp. The line height comes from its own textSize_40 resource.
     */
    @Composable
    fun header2TitleTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_24).value.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(R.font.font_regular)),
        color = colorResource(id = R.color.titleOneTextColor),
        letterSpacing = (-0.02).em,
        lineHeight =  dimensionResource(id = R.dimen.textSize_40).value.sp
    )

    /**
     * No weight is set, so the boldness comes from the bold file alone and the weight attribute
     * stays unspecified for merging.
     */
    @Composable
    fun title1TextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_32).value.sp,
        fontFamily = FontFamily(Font(R.font.font_bold)),
        color = colorResource(id = R.color.titleOneTextColor),
    )

    /**
     * title2TextStyle and title3TextStyle share paragraphBodyTextColor with description2TextStyle,
     * so body-colored text changes together.
     */
    @Composable
    fun title2TextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_18).value.sp,
        fontFamily = FontFamily(Font(R.font.font_regular)),
        color = colorResource(id = R.color.paragraphBodyTextColor),
    )

    @Composable
    fun title3TextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_20).value.sp,
        fontFamily = FontFamily(Font(R.font.font_medium)),
        color = colorResource(id = R.color.paragraphBodyTextColor),
    )

    /**
     * cardBalanceTextStyle and cardsBalanceTextStyleDetails share a font and color and differ in
     * size and weight, from textSize_28 at 700 to textSize_38 at 800.
     */
    @Composable
    fun cardBalanceTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_28).value.sp,
        fontFamily = FontFamily(Font(R.font.font_medium)),
        fontWeight = FontWeight(700),
        color = colorResource(id = R.color.headerTwoTextColor),
    )

    @Composable
    fun cardsBalanceTextStyleDetails() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_38).value.sp,
        fontFamily = FontFamily(Font(R.font.font_medium)),
        fontWeight = FontWeight(800),
        color = colorResource(id = R.color.headerTwoTextColor),
    )

    @Composable
    fun primaryGradientButtonTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_regular)),
        fontWeight = FontWeight(500),
        color = colorResource(id = R.color.primaryGradientButtonTextColor),
    )

    /**
     * This returns a CardStyle rather than a text style. Corner radius and elevation both read
     * dimen_10, so changing that resource alters both at once, while borderAlpha 0.15 and
     * cardAspectRatio 1.6 are fixed literals that no resource overrides.
     */
    @Composable
    fun defaultCardImageStyle(): CardStyle {
        return CardStyle(
            roundedCornerShape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_10)),
            cardHeight = dimensionResource(R.dimen.shopping_card_image_height),
            cardWidth = dimensionResource(R.dimen.shopping_card_image_width),
            cardPadding = dimensionResource(R.dimen.dimen_4),
            cardElevation = dimensionResource(R.dimen.dimen_10),
            borderWidth = dimensionResource(R.dimen.dimen_1),
            borderAlpha = 0.15f,
            cardAspectRatio = 1.6f,
        )
    }

    /**
     * The background comes from the framework's android.R.color.transparent rather than the app's
     * R class, so no fill is drawn behind the text.
     */
    @Composable
    fun linkButtonTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_16).value.sp,
        fontFamily = FontFamily(Font(R.font.font_regular)),
        color = colorResource(id = R.color.textButtonColor),
        fontWeight = FontWeight(500),
        background = colorResource(id = android.R.color.transparent)
    )

    /**
     * languageHeadingTextStyle and settingsHeadingTextStyle share size, weight and color and
     * differ only in font file, regular versus medium.
     */
    @Composable
    fun languageHeadingTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_22).value.sp,
        fontFamily = FontFamily(Font(R.font.font_regular)),
        fontWeight = FontWeight(500),
        color = colorResource(id = R.color.titleOneTextColor),
    )

    /**
     * The color comes from the searchTint resource, so this heading follows that tint rather than
     * a title color.
     */
    @Composable
    fun bottomSheetHeadingTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_18).value.sp,
        fontFamily = FontFamily(Font(R.font.font_regular)),
        fontWeight = FontWeight(500),
        color = colorResource(id = R.color.searchTint),
    )

    @Composable
    fun settingsHeadingTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_22).value.sp,
        fontFamily = FontFamily(Font(R.font.font_medium)),
        fontWeight = FontWeight(500),
        color = colorResource(id = R.color.titleOneTextColor),
    )

    /**
     * Boldness comes from the bold file; no weight is set.
     */
    @Composable
    fun buttonTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.font_bold)),
        color = colorResource(id = R.color.button1TextColor),
    )

    /**
     * The promo banner and comm styles share the commHeaderColor and commHeaderDescriptionColor
     * resources, so banner and comm text change color together.
     */
    @Composable
    fun promoBannerHeadingTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_16).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_semibold)),
        fontWeight = FontWeight(800),
        color = colorResource(id = R.color.commHeaderColor),
    )

    /**
     * The line height comes from textSize_16 for a textSize_12 font. With a 12dp and 16dp pair,
     * lines sit 16sp apart for 12sp text.
     */
    @Composable
    fun promoBannerDescriptionTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_12).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_regular)),
        fontWeight = FontWeight(400),
        color = colorResource(id = R.color.commHeaderDescriptionColor),
        lineHeight = dimensionResource(id = R.dimen.textSize_16).value.sp
    )

    /**
     * No color is set, so it stays unspecified. A Material3 Text then falls back to its own color
     * argument or the local content color provided by the surrounding component.
     */
    @Composable
    fun promoBannerButtonTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_12).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_medium)),
        fontWeight = FontWeight(500),
    )

    @Composable
    fun commHeaderTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_medium)),
        fontWeight = FontWeight(500),
        color = colorResource(id = R.color.commHeaderColor),
    )
    /**
     * The line height is read from textSize_20 while the size uses textSize_14, giving the
     * description extra line spacing independent of commHeaderTextStyle.
     */
    @Composable
    fun commDescriptionTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_regular)),
        fontWeight = FontWeight(400),
        color = colorResource(id = R.color.commHeaderDescriptionColor),
        lineHeight = dimensionResource(id = R.dimen.textSize_20).value.sp
    )

    /**
     * A SpanStyle is applied to a range inside an AnnotatedString, so it carries no paragraph
     * attributes such as line height. The underline marks the linked range within surrounding
     * text.
     */
    @Composable
    fun marketingLinkSpanStyle() =
        SpanStyle(
            fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
            fontFamily = FontFamily(Font(R.font.dmsans_regular)),
            fontWeight = FontWeight(400),
            color = colorResource(id = R.color.marketingSectionLinkTextColor),
            textDecoration = TextDecoration.Underline
        )

    /**
     * Returns text style for the title on the authentication screen
     */
    @Composable
    fun authScreenTitleTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_18).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_regular)),
        fontWeight = FontWeight.Bold,
        color = colorResource(id = R.color.cardDetailsTextColor),
    )

    /**
     * Returns text style for field labels on the authentication screen
     */
    @Composable
    fun authFieldLabelTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.font_medium)),
        fontWeight = FontWeight(500),
        color = colorResource(id = R.color.cardDetailsTextColor),
    )

    /**
     * Returns text style for error messages on the authentication screen
     */
    @Composable
    fun authErrorTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_regular)),
        fontWeight = FontWeight(500),
        color = colorResource(id = R.color.otpErrorColor),
    )

    /**
     * Returns text style for links on the authentication screen
     */
    @Composable
    fun authLinkTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_regular)),
        fontWeight = FontWeight(500),
        color = colorResource(id = R.color.outlinedButtonTextColor),
    )

    /**
     * Returns text style for headers on the authentication screen
     */
    @Composable
    fun authHeaderTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_18).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_medium)),
        fontWeight = FontWeight(700),
        color = colorResource(id = R.color.commHeaderColor),
    )

    /**
     * Returns text style for outlined button text with dmsans_regular(500) font
     */
    @Composable
    fun outlinedButtonTextStyle() = TextStyle(
        fontSize = dimensionResource(id = R.dimen.textSize_14).value.sp,
        fontFamily = FontFamily(Font(R.font.dmsans_regular)),
        fontWeight = FontWeight(500),
        color = colorResource(id = R.color.outlinedButtonTextColor),
    )
}
