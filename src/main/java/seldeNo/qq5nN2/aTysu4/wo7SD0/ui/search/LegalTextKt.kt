/*
 * Builds the checkout legal sentence as an AnnotatedString. Plain fragments use the body-small
 * style, and the terms and privacy fragments are underlined and wrapped in string annotations, so
 * a consumer can find each link's range by its tag. Composition is required because it reads
 * LocalContext and the theme's text styles.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme

@Composable
fun legalText(): AnnotatedString {
    // One separator string is looked up once and reused between every pair of joined fragments.
    val separator = ObfuscatedStrings.getString("q6J4Q")
    val context = LocalContext.current
    return buildAnnotatedString {
        withStyle(style = bodySmallStyle().toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "by_completing_your_order").toString())
            append(separator)
        }
        // Each link gets its own tag, but both links carry the same annotation value, so only the
        // tag tells them apart.
        pushStringAnnotation(ObfuscatedStrings.getString("q6J4y"), ObfuscatedStrings.getString("q6J4H"))
        withStyle(style = underlineTextStyle().toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "terms_conditions").toString())
        }
        // Popping here ends the annotation at the terms text, so the separator after it is not
        // part of the link.
        pop()
        withStyle(style = bodySmallStyle().toSpanStyle()) {
            append(separator)
            append(LocalizedStrings.getValueForKey(context, "and").toString())
            append(separator)
        }
        pushStringAnnotation(ObfuscatedStrings.getString("q6J4P"), ObfuscatedStrings.getString("q6J4H"))
        withStyle(style = underlineTextStyle().toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "privacy_policies").toString())
        }
        pop()
        // This closing fragment follows the privacy link directly, with no separator in between.
        withStyle(style = bodySmallStyle().toSpanStyle()) {
            append(LocalizedStrings.getValueForKey(context, "the_charge_on_your_billing").toString())
        }
    }
}

/**
 * Preview showing the sentence centred inside AppTheme.
 */
@Preview
@Composable
private fun LegalTextPreview() {
    AppTheme {
        Box {
            Text(
                text = legalText(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
