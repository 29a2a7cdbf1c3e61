/*
 * Renders an HTML string as Compose text whose URL spans are styled and respond to taps and
 * accessibility actions. fromHtml parses the HTML with the platform parser and copies the plain
 * text into an AnnotatedString. It marks each URLSpan range with the link color, an underline and
 * a string annotation that holds the URL. HtmlText remembers that result per input text and keeps
 * the latest layout in state so a tap position can be mapped to a character offset. The annotation
 * found at that offset is passed to onLinkClicked.
 */
package app.session.ui

import android.text.Html
import android.text.SpannableString
import android.text.style.URLSpan
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.core.text.getSpans
import app.session.legal.linkify
import app.session.resources.R
import app.text.ObfuscatedStrings

private val URL = ObfuscatedStrings.getString("qNgqo")

@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    onLinkClicked: (String) -> Unit,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    lineHeight: TextUnit = TextUnit.Unspecified,
    linkColor: Color = colorResource(id = R.color.underlineTextColor),
    style: TextStyle = MaterialTheme.typography.bodyMedium.copy(
        MaterialTheme.colorScheme.onSurfaceVariant
    ),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // wrap in `remember` to prevent doing this work again
    val annotatedText = remember(text) { fromHtml(linkify(text), linkColor) }

    // has to be state to be used by `pointerInput` below
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    // This builds one accessibility action per link, labelled with the link's visible text, so
    // links work without tapping. It is rebuilt only when `annotatedText` or `onLinkClicked` changes.
    val customAccessibilityActions = remember(annotatedText, onLinkClicked) {
        // The query covers offsets 0 to length, so it returns every annotation with this tag in
        // the text.
        annotatedText
            .getStringAnnotations(ObfuscatedStrings.getString("qNgqC"), 0, annotatedText.length)
            .map { range ->
                val actionLabel = annotatedText.text.substring(range.start, range.end)
                CustomAccessibilityAction(actionLabel) {
                    // The callback receives the annotation's string value, and returning true
                    // reports the action as handled.
                    onLinkClicked(range.item)
                    true
                }
            }
    }
    // Because mergeDescendants is true, the text is exposed as one accessibility node that carries
    // all the link actions.
    val accessibilityModifier = modifier.semantics(mergeDescendants = true) {
        customActions = customAccessibilityActions
    }

    // Keyed on onTextLayout, so Text gets the same lambda instance across recompositions until
    // that callback changes.
    val onLayout: (TextLayoutResult) -> Unit = remember(onTextLayout) {
        {
            // Until the first layout arrives, this stays null and taps are ignored.
            textLayoutResult = it
            if (onTextLayout != null) onTextLayout(it)
        }
    }

    Text(
        text = annotatedText,
        modifier = accessibilityModifier.pointerInput(annotatedText, onLinkClicked) {
            detectTapGestures { position ->
                textLayoutResult?.let {
                    // Maps the tap to the nearest character offset, so a tap just past the end of
                    // a line still resolves to a character on that line.
                    val offset = it.getOffsetForPosition(position)

                    val annotations = annotatedText.getStringAnnotations(
                        ObfuscatedStrings.getString("qNgqZ"), offset, offset
                    )
                    // When annotations overlap at the offset, only the first one is used.
                    annotations.firstOrNull()?.let { onLinkClicked(it.item) }
                }
            }
        },
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onLayout,
        style = style,
    )
}

fun fromHtml(html: String, linkColor: Color): AnnotatedString {
    // Wrapping the parsed result in SpannableString lets getSpans and getSpanStart read its spans.
    // Those span indices line up with the text appended below because toString keeps the same
    // characters.
    val text = SpannableString(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
    val annotatedString = AnnotatedString.Builder()
    annotatedString.append(text.toString())

    // If the HTML has no links, the result is just the plain text with no styles.
    text.getSpans<URLSpan>().forEach {
        val start = text.getSpanStart(it)
        val end = text.getSpanEnd(it)
        annotatedString.addStyle(
            SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline),
            start = start,
            end = end
        )
        // Stores the span's url as the annotation value.
        annotatedString.addStringAnnotation(ObfuscatedStrings.getString("qNgqt"), it.url, start, end)
    }

    return annotatedString.toAnnotatedString()
}

@Preview
@Composable
fun HtmlTextPreview() {
    // Preview sample that prints each clicked link value to standard output.
    HtmlText(text = ObfuscatedStrings.getString("qNgqv"),
        modifier = Modifier,
        onLinkClicked = { println(ObfuscatedStrings.getString("qNgq9") + it) })
}
