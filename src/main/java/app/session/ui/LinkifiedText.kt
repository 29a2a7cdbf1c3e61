/*
 * Shows a string as Compose text in which web addresses and phone numbers are bold, underlined and
 * tappable. The string is scanned into an annotated string, with a style and a tagged string
 * annotation over each match. The Text reports its layout into state. A tap detector uses that
 * layout to turn a touch into a character offset, reads the annotation there, and starts an
 * activity built from the annotation's tag and value.
 */
package app.session.ui

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import app.session.resources.R
import app.ui.theme.typography.AppTypography
import app.text.ObfuscatedStrings
import app.lib.util.ClassLoaderUtil

private val HTTP = ObfuscatedStrings.getString("qNgVC")
private val HTTPS = ObfuscatedStrings.getString("qNgVy")
private val PHONE = ObfuscatedStrings.getString("qNgVH")
private val URL = ObfuscatedStrings.getString("qNgVP")

@Composable
fun LinkifiedText(
    text: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The annotated string is rebuilt only when the text changes, so both regex scans do not run
    // again on every recomposition.
    val annotatedText = remember(text) {
        buildAnnotatedString {
            append(text)
            
            // Match URLs
            val urlMatcher = Patterns.WEB_URL.matcher(text)
            while (urlMatcher.find()) {
                val matchStart = urlMatcher.start()
                val matchEnd = urlMatcher.end()
                // A null group is skipped, so the loop moves on to the next match instead of
                // adding a span.
                val url = urlMatcher.group() ?: continue
                
                // Only matches that begin with one of the two looked-up prefixes get a style and
                // an annotation; any other URL match stays plain text.
                if (url.startsWith(ObfuscatedStrings.getString("qNgVp")) || url.startsWith(ObfuscatedStrings.getString("qNgVU"))) {
                    addStyle(
                        style = SpanStyle(
                            textDecoration = TextDecoration.Underline,
                            fontWeight = FontWeight.Bold
                        ),
                        start = matchStart,
                        end = matchEnd
                    )
                    addStringAnnotation(
                        tag = ObfuscatedStrings.getString("qNgVS"),
                        annotation = url,
                        start = matchStart,
                        end = matchEnd
                    )
                }
            }
            
            // Match Phone numbers
            val phoneMatcher = Patterns.PHONE.matcher(text)
            // The phone pass runs after the URL pass over the same text, so one range can carry
            // both kinds of annotation. The tap handler then acts only on whichever annotation
            // comes first.
            while (phoneMatcher.find()) {
                val matchStart = phoneMatcher.start()
                val matchEnd = phoneMatcher.end()
                val phone = phoneMatcher.group()
                
                addStyle(
                    style = SpanStyle(
                        textDecoration = TextDecoration.Underline,
                        fontWeight = FontWeight.Bold
                    ),
                    start = matchStart,
                    end = matchEnd
                )
                addStringAnnotation(
                    tag = ObfuscatedStrings.getString("qNgV2"),
                    annotation = phone!!,
                    start = matchStart,
                    end = matchEnd
                )
            }
        }
    }

    // This stays null until the first layout. A tap that comes before then falls through the let
    // and does nothing.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    Text(
        text = annotatedText,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.margin_xxs), vertical = dimensionResource(R.dimen.margin_xxs))
            .pointerInput(annotatedText) {
                // The detector is keyed on annotatedText, so it restarts with the new string
                // whenever the text changes.
                detectTapGestures { offset ->
                    layoutResult?.let { result ->
                        val position = result.getOffsetForPosition(offset)
                        // Gets the annotations whose range covers the tapped offset. In the
                        // preview text, the URL spans offsets 21 to 39, so a tap that lands on
                        // character 25 returns the URL annotation. A tap outside every match gets
                        // an empty list, and nothing happens.
                        annotatedText
                            .getStringAnnotations(position, position)
                            .firstOrNull()
                            ?.let { annotation ->
                                when {
                                    // For this tag, the annotation's matched text is parsed as-is
                                    // into the Uri for the intent.
                                    ClassLoaderUtil.safeEquals(annotation.tag, ObfuscatedStrings.getString("qNgjO")) -> {
                                        val uri = Uri.parse(annotation.item)
                                        context.startActivity(Intent(ObfuscatedStrings.getString("qNgji"), uri))
                                    }
                                    ClassLoaderUtil.safeEquals(annotation.tag, ObfuscatedStrings.getString("qNgj0")) -> {
                                        // The matched number is appended unchanged, spaces
                                        // included, to a looked-up prefix to form the Uri.
                                        val uri = Uri.parse(ObfuscatedStrings.getString("qNgjZ") + annotation.item)
                                        context.startActivity(Intent(ObfuscatedStrings.getString("qNgje"), uri))
                                    }
                                }
                            }
                    }
                }
            },
        style = AppTypography.description2TextStyle(),
        onTextLayout = { layoutResult = it }
    )
}

@Preview(showBackground = true)
@Composable
fun LinkifiedTextPreview() {
    MaterialTheme {
        LinkifiedText(text = "Check out this link: https://google.com or call +1 555 123 4567")
    }
}
