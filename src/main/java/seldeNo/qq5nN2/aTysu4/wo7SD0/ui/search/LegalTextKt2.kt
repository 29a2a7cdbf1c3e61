/*
 * Draws legal text whose annotated ranges act as two links, and exposes the same links to
 * accessibility services. BasicText stores each layout in remembered state through onTextLayout.
 * The tap detector uses that layout to turn a pointer position into a character offset, takes the
 * first string annotation there and matches its tag against two looked-up tags to pick a callback.
 * Screen readers get one merged node with the full text and two custom actions.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.TextLayoutResult

import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings

/**
 * The preview passes no-op callbacks, so the text renders without side effects.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun PreviewLegalText() {
    TermsAndPrivacyText(
        onTermsClicked = {},
        onPrivacyClicked = {}
    )
}

@Composable
fun TermsAndPrivacyText(
    modifier: Modifier = Modifier,
    onTermsClicked: () -> Unit,
    onPrivacyClicked: () -> Unit
) {
    val context = LocalContext.current
    val text = legalText()
    // Stays null until the first layout pass, so the null check below ignores any tap that arrives
    // before then.
    var layoutResult by remember {mutableStateOf<TextLayoutResult?>(null)
    }
    BasicText(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                this.text = text
                // Each action calls its callback and returns true to report the action as handled.
                customActions = listOf(
                    CustomAccessibilityAction(
                        label = LocalizedStrings.getValueForKey(
                            context, ObfuscatedStrings.getString("q6JaC")
                        ).toString(),
                        action = { onTermsClicked(); true }
                    ),
                    CustomAccessibilityAction(
                        label = LocalizedStrings.getValueForKey(
                            context, ObfuscatedStrings.getString("q6Jay")
                        ).toString(),
                        action = { onPrivacyClicked(); true }
                    )
                )
            }
            .pointerInput(Unit) {
                detectTapGestures { offset ->
                    // Map the tap to a character offset and dispatch on the annotation tag found there
                    layoutResult?.let { result ->
                        val position = result.getOffsetForPosition(offset)
                        // A zero-length range at the tapped offset returns the annotations
                        // covering that character. With none, no callback runs; with overlapping
                        // ones, only the first counts.
                        text
                            .getStringAnnotations(position, position)
                            .firstOrNull()
                            ?.let { annotation ->
                                when (annotation.tag) {
                                    // A tag matching neither looked-up string falls through the
                                    // when and does nothing.
                                    ObfuscatedStrings.getString("q6JEr") -> onTermsClicked()
                                    ObfuscatedStrings.getString("q6JEB") -> onPrivacyClicked()
                                }
                            }
                    }
                }
            },
        text = text,
        style = bodySmallStyle(),
        onTextLayout = { layoutResult = it }
    )
}
