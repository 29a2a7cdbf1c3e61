/*
 * Shows a centered line of localized text with a bold, underlined middle segment, and calls
 * onNavigateToFaq when a tap lands on that segment. The Text's onTextLayout callback stores the
 * layout in remembered state. The tap handler reads that layout to turn the tap position into a
 * character offset, then looks for the tagged annotation at that offset.
 */
package ui.carddetails

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as CardTextStyles
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings

/**
 * Preview wraps the link in AppTheme with a no-op callback.
 */
@McwPreview
@Composable
private fun FaqLinkPreview() {
    AppTheme {
        FaqLinkText(onNavigateToFaq = {})
    }
}

@Composable
fun FaqLinkText(
    modifier: Modifier = Modifier,
    onNavigateToFaq: () -> Unit
) {
    val context = LocalContext.current
    val question = ObfuscatedStrings.getString("qq2oO")
    // Stays null until the first layout, so taps before then do nothing.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    // Three pieces are built: lead text, the tagged and styled segment, then trailing text. pop()
    // closes the annotation, so only the middle piece carries the tag.
    val annotatedText = buildAnnotatedString {
        append(LocalizedStrings.getValueForKey(context,  ObfuscatedStrings.getString("qq2oZ")).toString())
        // This tag must match the tag queried in the tap handler. The annotation value itself is
        // never read.
        pushStringAnnotation(tag = ObfuscatedStrings.getString("qq2oe"), annotation = ObfuscatedStrings.getString("qq2os"))
        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline, fontWeight = FontWeight.Bold)) {
            append(LocalizedStrings.getValueForKey(context, question).toString())
        }
        pop()
        append(LocalizedStrings.getValueForKey(context,  ObfuscatedStrings.getString("qq2ox")).toString())
    }

    // pointerInput keyed on Unit keeps the gesture detector running across recompositions instead
    // of restarting it.
    val textModifier = modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(id = R.dimen.margin_xxs), vertical = dimensionResource(id = R.dimen.margin_xxs))
        .pointerInput(Unit) {
            // Navigate only when the tap lands on the annotated link span
            detectTapGestures { offset ->
                textLayoutResult?.let { layoutResult ->
                    val position = layoutResult.getOffsetForPosition(offset)
                    // A collapsed range returns annotations covering that offset. With 10 lead
                    // characters and a 5-character segment, offsets 10 to 14 match and any other
                    // offset yields an empty list.
                    annotatedText.getStringAnnotations(
                        tag = ObfuscatedStrings.getString("qq2oe"),
                        start = position,
                        end = position
                    ).firstOrNull()?.let {
                        onNavigateToFaq()
                    }
                }
            }
        }

    // The line height reuses the margin dimension's numeric value as sp.
    Text(
        text = annotatedText,
        modifier = textModifier,
        style = CardTextStyles.noCardDescriptionTextStyle(),
        textAlign = TextAlign.Center,
        lineHeight = dimensionResource(id = R.dimen.margin_xxs).value.sp,
        onTextLayout = { textLayoutResult = it }
    )
}
