/*
 * Builds one scam-warning paragraph as an AnnotatedString: a bold heading, body text, two
 * underlined spans marked with string annotations (a website and a phone number) with a divider
 * between them, and a closing line. BasicText renders the paragraph and writes its layout into
 * remembered state through onTextLayout. The tap handler needs that layout to turn a touch point
 * into a character offset, then reads the annotation at that offset and calls the matching
 * callback. Accessibility gets the plain text plus two custom actions that call the same
 * callbacks, so they can be reached without tapping a span.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import app.resources4.R
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings

@Composable
fun ScamWarningText(
    modifier: Modifier = Modifier,
    onWebsiteClicked: () -> Unit,
    onPhoneNumberClicked: () -> Unit
) {
    val context = LocalContext.current
    // Each segment gets its own span style, and the size is taken from the textSize_16 dimension
    // for each one; `.value.sp` reuses the dp number as sp, so a 16dp dimension becomes 16sp.
    val annotatedText = buildAnnotatedString {
        withStyle(AppTextStyles.bodySmallStyle().copy(
            fontSize = dimensionResource(id = R.dimen.textSize_16).value.sp,
            fontWeight = FontWeight.Bold
        ).toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "beware_of_scam").toString())
        }
        withStyle(AppTextStyles.bodySmallStyle().copy(
            fontSize = dimensionResource(id = R.dimen.textSize_16).value.sp
        ).toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "never_use_card_for_debt").toString())
        }
        // The annotation covers only the text appended before the pop() below; without that pop it
        // would also cover the divider and every later segment.
        pushStringAnnotation(tag = ObfuscatedStrings.getString("q6JPG"), annotation = ObfuscatedStrings.getString("q6JPd"))
        withStyle(AppTextStyles.underlineTextStyle().copy(
            fontSize = dimensionResource(id = R.dimen.textSize_16).value.sp
        ).toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "url_ftc_scam_info").toString())
        }
        pop()
        withStyle(AppTextStyles.bodySmallStyle().copy(
            fontSize = dimensionResource(id = R.dimen.textSize_16).value.sp
        ).toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "divider").toString())
        }
        // This marks only the phone-number span, which starts after the divider and ends at the
        // next pop().
        pushStringAnnotation(tag = ObfuscatedStrings.getString("q6JPr"), annotation = ObfuscatedStrings.getString("q6JPd"))
        withStyle(AppTextStyles.underlineTextStyle().copy(
            fontSize = dimensionResource(id = R.dimen.textSize_16).value.sp
        ).toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "phone_number_ftc").toString())
        }
        pop()
        withStyle(AppTextStyles.bodySmallStyle().copy(
            fontSize = dimensionResource(id = R.dimen.textSize_16).value.sp
        ).toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "contact_attorney_general").toString())
        }
    }

    // The layout is null until the first layout pass, and the tap handler's `?.let` ignores taps
    // until then.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    BasicText(
        text = annotatedText,
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // Uses the unstyled string, so the semantics text carries none of the span styles
                // or annotations.
                text = AnnotatedString(annotatedText.text)
                // The action labels are looked up through LocalizedStrings, and each action
                // returns true to report that it was handled.
                customActions = listOf(
                        CustomAccessibilityAction(label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6JPO")).toString()) {
                            onWebsiteClicked()
                            true
                        },
                        CustomAccessibilityAction(label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6JPi")).toString()) {
                            onPhoneNumberClicked()
                            true
                        }
                    )
            }
            .pointerInput(Unit) {
                // Because the key is Unit, the gesture detector is not restarted on recomposition;
                // it reads textLayoutResult through state when each tap arrives.
                detectTapGestures { offset ->
                    textLayoutResult?.let { layoutResult ->
                        val offsetPosition = layoutResult.getOffsetForPosition(offset)
                        // Querying the zero-width range [offset, offset] returns the annotations
                        // that cover the tapped character, and only the first one is used; a tap
                        // outside both spans finds none and does nothing.
                        annotatedText.getStringAnnotations(start = offsetPosition, end = offsetPosition).firstOrNull()?.let { annotation ->
                            when (annotation.tag) {
                                ObfuscatedStrings.getString("q6JaB") -> {
                                    onWebsiteClicked()
                                }
                                ObfuscatedStrings.getString("q6Jaz") -> {
                                    onPhoneNumberClicked()
                                }
                            }
                        }
                    }
                }
            },
        style = AppTextStyles.bodySmallStyle(),
        onTextLayout = { result ->
            textLayoutResult = result
        }
    )
}

// Preview function for the ScamWarningText composable
@Preview
@Composable
private fun ScamWarningPreview() {
    // Uses the default modifier and callbacks that do nothing.
    ScamWarningText(
        onWebsiteClicked = { /* No-op for preview */ },
        onPhoneNumberClicked = { /* No-op for preview */ }
    )
}
