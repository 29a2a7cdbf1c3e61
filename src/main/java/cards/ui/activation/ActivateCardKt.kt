/*
 * Builds the card activation UI: a modal sheet with consent text, two action buttons and a
 * disclaimer, plus a standalone card that prompts the user to activate. ActivateCardScreen passes
 * its callbacks down to ConsentText and the buttons. ConsentText renders the AnnotatedString from
 * buildConsentText and turns taps on its annotated link spans back into the agreement and privacy
 * callbacks, and it also offers both as accessibility actions. Most visible text comes from
 * LocalizedStrings, looked up with the current LocalContext. Navigation is left to the caller,
 * except the privacy link, which opens the passed URL through LegalLinks.
 */
package cards.ui.activation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.session.ui.ModalSheet
import app.ui.topappbar.OutlinedButton
import app.ui.topappbar.SecondaryButton
import app.legal.LegalLinks
import app.resources4.R
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings

/**
 * Design-time preview of the activation sheet inside AppTheme, with no-op callbacks, so the
 * buttons and links do nothing when tapped.
 */
@McwPreview
@Composable
private fun ActivateCardPreview() {
    AppTheme {
        ActivateCardScreen(
            privacyPolicyUrl = "https://www.apple.com/privacy/",
            onDismissRequest = {},
            onOutlinedClick = {},
            onSecondaryClick = {},
            onCardholderAgreementClicked = {}
        )
    }
}

@McwPreview
@Composable
private fun ActivateCardPreviewAlt() {
    AppTheme {
        ActivateCardScreen(
            privacyPolicyUrl = "https://www.apple.com/privacy/",
            onDismissRequest = {},
            onOutlinedClick = {},
            onSecondaryClick = {},
            onCardholderAgreementClicked = {}
        )
    }
}

/**
 * Stateless sheet: every user action is passed to a caller-supplied lambda, except the privacy
 * link, which opens privacyPolicyUrl directly.
 */
@Composable
internal fun ActivateCardScreen(
    modifier: Modifier = Modifier,
    privacyPolicyUrl: String,
    onOutlinedClick: () -> Unit,
    onDismissRequest: () -> Unit,
    onSecondaryClick: () -> Unit,
    onCardholderAgreementClicked: () -> Unit,
) {
    val context = LocalContext.current

    // Dismissing the sheet calls onDismissRequest only; the sheet holds no visibility state of its
    // own, so the caller must stop composing it to close it.
    ModalSheet(
        modifier = modifier,
        title = LocalizedStrings.getValueForKey(
            context,
            ObfuscatedStrings.getStringAndDeobfuscate("qqUll")
        ).toString(),
        titleStyle = cardActivationHeadingLargeStyle(),
        onDismiss = onDismissRequest
    ) {
        // spacedBy puts a 24dp gap between each pair of children, including before the trailing
        // Spacer.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(
                    R.dimen.dimen_24
                )
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // The cardholder agreement click is handed to the caller unchanged, while the privacy
            // click is wrapped here so that it opens the URL given to this screen.
            ConsentText(
                onCardholderAgreementClicked = onCardholderAgreementClicked,
                onPrivacyPolicyClicked = {
                    LegalLinks.openPrivacyPolicyUrl(context, privacyPolicyUrl)
                }
            )

            // Empty PaddingValues removes the button's default inner padding, so the button's own
            // content sets its size.
            OutlinedButton(
                modifier = Modifier,
                text = LocalizedStrings.getValueForKey(
                    context,
                    ObfuscatedStrings.getStringAndDeobfuscate("qqUly")
                ).toString(),
                contentPadding = PaddingValues(),
                onClick = onOutlinedClick
            )
            SecondaryButton(
                modifier = Modifier,
                text = LocalizedStrings.getValueForKey(
                    context,
                    ObfuscatedStrings.getStringAndDeobfuscate("qqUlH")
                ).toString(),
                contentPadding = PaddingValues(),
                onClick = onSecondaryClick
            )

            // The disclaimer is built as an AnnotatedString so that its prefix can be bold while
            // the rest uses the body style.
            BasicText(
                text = buildDisclaimerText(),
                style = cardActivationBodyTextStyle()
            )

            // With the 24dp arrangement gap above it, this 16dp spacer leaves 40dp of blank space
            // under the disclaimer.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_16)))
        }
    }
}

/**
 * Self-contained activation prompt: a heading, a body line and a pill-shaped button that calls
 * onClick. The caller's modifier is applied to the full-width outer Box.
 */
@Composable
fun ActivateCardButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // Both colours come from resources. The disabled colour only shows if the button is disabled,
    // and the Button below does not pass an enabled flag.
    val buttonColor = ButtonDefaults.outlinedButtonColors(
        containerColor = colorResource(R.color.primaryButtonBackground),
        disabledContainerColor = colorResource(R.color.primaryButtonInactiveBackground)
    )
    // The Box fills the width, and the Column inside adds 16dp of padding on every side, so the
    // content starts 16dp in from each edge.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(dimensionResource(R.dimen.dimen_16)),
        ) {
            Text(
                text = LocalizedStrings.getValueForKey(
                    context,
                    ObfuscatedStrings.getStringAndDeobfuscate("qqUlx")
                ).toString(),
                style = cardActivationHeadingMediumStyle()
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_8)))

            Text(
                text = LocalizedStrings.getValueForKey(
                    context,
                    ObfuscatedStrings.getStringAndDeobfuscate("qqUlk")
                ).toString(),
                style = cardActivationBodyTextStyle()
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_24)))

            // CircleShape on a rectangular button rounds the short ends fully, which gives the
            // pill shape.
            Button(
                shape = CircleShape,
                colors = buttonColor,
                onClick = onClick
            ) {
                Text(
                    text = LocalizedStrings.getValueForKey(
                        context,
                        ObfuscatedStrings.getStringAndDeobfuscate("qqUlu")
                    ).toString(),
                    style = whiteTextStyle(),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Composable only because it reads LocalContext and the theme text style; it returns plain text
 * with two style spans and no click annotations.
 */
@Composable
private fun buildDisclaimerText(): AnnotatedString {
    val context = LocalContext.current
    return buildAnnotatedString {
        // Same body style as the rest, but with weight 700, so only the prefix appears bold.
        withStyle(
            style = cardActivationBodyTextStyle().copy(fontWeight = FontWeight(700)).toSpanStyle()
        ) {
            append(
                LocalizedStrings.getValueForKey(
                    context,
                    "activate_card_disclaimer_prefix"
                ).toString()
            )
            // The space sits inside the bold span, so the gap before the regular text is bold too.
            // Nothing visible changes, but it sets where the bold span ends.
            append(" ")
        }

        withStyle(
            style = cardActivationBodyTextStyle().toSpanStyle()
        ) {
            append(
                LocalizedStrings.getValueForKey(
                    context,
                    "activate_card_disclaimer"
                ).toString()
            )
        }
    }
}

/**
 * Renders the consent sentence as one text block with two tappable spans. Taps are resolved by
 * character offset, which needs the latest layout result saved in onTextLayout.
 */
@Composable
private fun ConsentText(
    modifier: Modifier = Modifier,
    onCardholderAgreementClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Rebuilt on every recomposition; the semantics and tap handling below read this same
    // instance.
    val annotatedText = buildConsentText()
    // Null until the first layout pass finishes. Until then, taps are ignored by the let below.
    var textLayoutResultState by remember { mutableStateOf<TextLayoutResult?>(null) }

    BasicText(
        text = annotatedText,
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // Merging descendants and setting the full text lets a screen reader read the
                // sentence as one node. The links stay reachable through the custom actions.
                text = annotatedText
                // Each action returns true to report the action as handled. The labels are looked
                // up separately from the visible link text.
                customActions =
                    listOf(
                        CustomAccessibilityAction(
                            LocalizedStrings.getValueForKey(
                                context,
                                ObfuscatedStrings.getStringAndDeobfuscate("qqUlU")
                            ).toString()
                        ) {
                            onCardholderAgreementClicked()
                            true
                        },
                        CustomAccessibilityAction(
                            LocalizedStrings.getValueForKey(
                                context,
                                ObfuscatedStrings.getStringAndDeobfuscate("qqUlS")
                            ).toString()
                        ) {
                            onPrivacyPolicyClicked()
                            true
                        }
                    )
            }
            .pointerInput(Unit) {
                // Map the tapped position to a string annotation and dispatch the matching link callback
                detectTapGestures { position ->
                    textLayoutResultState?.let { layout ->
                        val offset = layout.getOffsetForPosition(position)
                        // A zero-length range returns the annotations whose span covers the tapped
                        // character. Only the first one is used, and a tap outside any annotated
                        // span does nothing.
                        annotatedText.getStringAnnotations(offset, offset)
                            .firstOrNull()
                            ?.let { annotation ->
                                when {
                                    // Dispatch compares the annotation's tag only. Both link
                                    // annotations carry the same annotation value, so the value
                                    // cannot tell them apart.
                                    annotation.tag == ObfuscatedStrings.getStringAndDeobfuscate("qqUU") -> {
                                        onCardholderAgreementClicked()
                                    }

                                    annotation.tag == ObfuscatedStrings.getStringAndDeobfuscate("qqUS") -> {
                                        onPrivacyPolicyClicked()
                                    }
                                }
                            }
                    }
                }
            },
        onTextLayout = { textLayoutResultState = it },
        style = cardActivationBodyTextStyle()
    )
}

/**
 * Produces the sentence prefix, the agreement link, a joining word, the privacy link, a suffix, a
 * blank line and then the acceptance text. Each link sits inside its own string annotation, so
 * ConsentText can find it by offset.
 */
@Composable
private fun buildConsentText(): AnnotatedString {
    val context = LocalContext.current
    // The same separator is placed around both links and before the suffix, so the links are
    // spaced consistently from the text around them.
    val separator = ObfuscatedStrings.getStringAndDeobfuscate("qqUlK")
    val cardholderAgreementTag = ObfuscatedStrings.getStringAndDeobfuscate("qqUlb")
    // Used as the annotation value for both links; only the tags differ between them.
    val urlAnnotation = ObfuscatedStrings.getStringAndDeobfuscate("qqUlR")
    return buildAnnotatedString {
        withStyle(
            style = cardActivationBodyTextStyle().toSpanStyle()
        ) {
            append(
                LocalizedStrings.getValueForKey(
                    context,
                    "activate_card_consent_prefix"
                ).toString()
            )
            append(separator)
        }

        // The annotation opens here and is closed by the matching pop, so it covers only the link
        // text, not the separators around it.
        pushStringAnnotation(tag = cardholderAgreementTag, annotation = urlAnnotation)
        withStyle(
            style = cardActivationLinkStyle().toSpanStyle()
        ) {
            append(
                LocalizedStrings.getValueForKey(
                    context,
                    "activate_card_cardholder_agreement"
                ).toString()
            )
        }
        // Without this pop, the agreement annotation would stay open and cover the rest of the
        // text, so later taps would also match it.
        pop()

        withStyle(
            style = cardActivationBodyTextStyle().toSpanStyle()
        ) {
            append(separator)
            append(
                LocalizedStrings.getValueForKey(
                    context,
                    "activate_card_and"
                ).toString()
            )
            append(separator)
        }

        // The tag on the privacy link annotation is what the tap handler compares against to
        // choose onPrivacyPolicyClicked.
        pushStringAnnotation(
            tag = ObfuscatedStrings.getStringAndDeobfuscate("qqUlD"),
            annotation = urlAnnotation
        )
        withStyle(
            style = cardActivationLinkStyle().toSpanStyle()
        ) {
            append(
                LocalizedStrings.getValueForKey(
                    context,
                    "activate_card_privacy_policy"
                ).toString()
            )
        }
        // Closes the privacy annotation, so the suffix and acceptance text after it are not
        // tappable.
        pop()

        withStyle(
            style = cardActivationBodyTextStyle().toSpanStyle()
        ) {
            append(separator)
            append(
                LocalizedStrings.getValueForKey(
                    context,
                    "activate_card_consent_suffix"
                ).toString()
            )
            // Two newlines leave one blank line between the consent sentence and the acceptance
            // text.
            append("\n\n")
            append(
                LocalizedStrings.getValueForKey(
                    context,
                    "activate_card_acceptance_text"
                ).toString()
            )
        }
    }
}
