/*
 * Builds a centered agreement sentence from localized strings, with two linked phrases marked by
 * string annotations, and turns taps on those phrases into the two callbacks. The annotated text
 * is rebuilt on each composition. BasicText reports its layout into remembered state, and the tap
 * handler uses that layout to map a touch position to a character offset and then to the
 * annotation tag at that offset. Both links carry the same annotation value, so only their tags
 * tell them apart.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import app.resources4.R
import app.core.text.LocalizedStrings
import app.core.ui.theme.AppTypography
import app.text.ObfuscatedStrings

@JvmField
val AND = ObfuscatedStrings.getString("qN4a7")
@JvmField
val BY_COMPLETING_YOUR_ORDER = ObfuscatedStrings.getString("qN4aK")
@JvmField
val OF_MY_CARD_WALLET = ObfuscatedStrings.getString("qN4a8")
@JvmField
val PRIVACY_POLICIES = ObfuscatedStrings.getString("qN4aW")
@JvmField
val TERMS_CONDITIONS = ObfuscatedStrings.getString("qN4aF")

/**
 * Shows the sentence with no-op callbacks, so taps do nothing here.
 */
@Composable
private fun PreviewTermsAgreement() {
    TermsAgreement(
        onTermsClicked = {},
        onPrivacyClicked = {}
    )
}

@Composable
fun TermsAgreement(onTermsClicked: () -> Unit, onPrivacyClicked: () -> Unit, modifier: Modifier = Modifier) {
    // Fetched once per composition and appended after the opening phrase and on both sides of the
    // "and" phrase.
    val separator = ObfuscatedStrings.getString("qN4aD")
    val context = LocalContext.current
    val text = buildAnnotatedString {
        withStyle(style = AppTypography.textStyle().toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "by_completing_your_order").toString())
            append(separator)
        }

        val annotationValue = ObfuscatedStrings.getString("qN4q6")
        // The annotation opened here covers only the terms text appended before the pop below, and
        // the tap handler finds it by its tag.
        pushStringAnnotation(ObfuscatedStrings.getString("qN4qV"), annotationValue)
        withStyle(style = AppTypography.linkStyle().toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "terms_conditions").toString())
        }
        // Closing here keeps the annotation from spreading over the plain text that follows, so a
        // tap on that text finds no annotation and is ignored.
        pop()

        withStyle(style = AppTypography.textStyle().toSpanStyle()) {
            append(separator)
            append(LocalizedStrings.getValueForKey(context, "and").toString())
            append(separator)
        }

        // This carries the same value as the first link, so this tag is the only thing that tells
        // the two links apart.
        pushStringAnnotation(ObfuscatedStrings.getString("qN4qN"), annotationValue)
        withStyle(style = AppTypography.linkStyle().toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "privacy_policies").toString())
        }

        pop()
        withStyle(style = AppTypography.textStyle().toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "of_my_card_wallet").toString())
            append(".")
        }
    }

    // Null until BasicText reports its first layout, and taps that arrive before then are dropped.
    var text1Layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    val textStyle = AppTypography.textStyle().copy(textAlign = TextAlign.Center)
    val textModifier = modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.margin_xxs))
    // A constant key means the gesture block starts once and is not restarted on recomposition,
    // and it reads the layout state when each tap happens.
    val pressIndicator = Unit
    val pressIndicatorModifier = textModifier.pointerInput(pressIndicator) {
        detectTapGestures { pos ->
            // Maps the tapped position to its string annotation and dispatches by tag
            text1Layout?.let { layoutResult ->
                val offset = layoutResult.getOffsetForPosition(pos)
                // The range offset..offset returns the annotations that cover that character. On
                // plain text, such as the separator between the links, firstOrNull yields null and
                // nothing fires.
                text.getStringAnnotations(offset, offset).firstOrNull()?.let { result ->
                    when (result.tag) {
                        ObfuscatedStrings.getString("qN4aT") -> onTermsClicked()
                        ObfuscatedStrings.getString("qN4au") -> onPrivacyClicked()
                    }
                }
            }
        }
    }
    // onTextLayout stores each new layout, so the tap handler maps positions against the current
    // line breaks.
    BasicText(
        text = text,
        modifier = pressIndicatorModifier,
        style = textStyle,
        onTextLayout = { text1Layout = it }
    )
}
