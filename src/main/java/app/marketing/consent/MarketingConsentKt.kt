/*
 * Renders a marketing consent block: an optional localized header, then a bordered box holding a
 * checkbox and a paragraph with two tappable spans for the terms of use and the privacy policy.
 * MarketingConsentCheckbox holds no state of its own: the caller owns the checked value, receives
 * toggles through onCheckedChange, and supplies the two link callbacks, which are passed straight
 * down to PrivacyTermsText. PrivacyTermsText builds an annotated string and keeps the latest text
 * layout in remembered state. On a tap it maps the touch point to a character offset to pick which
 * callback runs, and screen reader users reach the same two callbacks through custom accessibility
 * actions.
 */
package app.marketing.consent

import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R.ColorRes
import app.resources4.R.DimenRes
import app.text.ObfuscatedStrings
import app.ui.theme.typography.TypographyStyles

private val CD_MARKETING_CHECKBOX = ObfuscatedStrings.decode("qNQaN")
private val CD_MARKETING_CHECKED = ObfuscatedStrings.decode("qNQaj")
private val CD_MARKETING_UNCHECKED = ObfuscatedStrings.decode("qNQa3")
private val DESC_MARKETING_CONSENT = ObfuscatedStrings.decode("qNQal")
private val LABEL_AND = ObfuscatedStrings.decode("qNQaE")
private val LABEL_MARKETING = ObfuscatedStrings.decode("qNQao")
private val LABEL_PRIVACY_POLICY = ObfuscatedStrings.decode("qNQag")
private val LABEL_TERMS_OF_USE = ObfuscatedStrings.decode("qNQam")
private val PRIVACY_POLICY_TAG = ObfuscatedStrings.decode("qNQaQ")
private val TERMS_OF_USE_TAG = ObfuscatedStrings.decode("qNQaf")

/**
 * Stateless consent row: checked is only read, so the box changes only after the caller feeds the
 * value from onCheckedChange back in on the next recomposition.
 */
@Composable
fun MarketingConsentCheckbox(
    modifier: Modifier = Modifier,
    showHeader: Boolean = true,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    // The context is read once here and reused inside the semantics block, which runs outside
    // composition where LocalContext cannot be read.
    val context = LocalContext.current
    Column(modifier = modifier.fillMaxWidth()) {
        if (showHeader) {
            Text(
                text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQas")).toString(),
                style = TypographyStyles.commHeaderTextStyle()
            )
        }
        // This spacer sits outside the showHeader branch, so the 12dp gap above the box stays even
        // when the header is hidden.
        Spacer(Modifier.height(dimensionResource(DimenRes.dimen_12)))
        // One shape is shared by the border and the Surface so the drawn outline and the clipped
        // surface have matching corners.
        val shape = RoundedCornerShape(dimensionResource(DimenRes.dimen_12))
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = dimensionResource(DimenRes.dimen_1),
                    color = colorResource(ColorRes.marketingSectionBorder),
                    shape = shape
                ),
            shape = shape,
            color = Color.Transparent,
        ) {
            // Top alignment keeps the checkbox level with the first line when the consent text
            // wraps onto several lines.
            Row(
                modifier = Modifier.padding(dimensionResource(DimenRes.dimen_16)),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The padding comes after size, so it is taken out of the fixed 24dp box and
                // shifts the checkbox down 2dp instead of enlarging it.
                Checkbox(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier
                        .size(dimensionResource(DimenRes.dimen_24))
                        .padding(top = dimensionResource(DimenRes.dimen_2))
                        .semantics {
                            // The description, role and state are set here so a screen reader
                            // announces the checkbox and whether it is ticked.
                            contentDescription = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQaW")).toString()
                            role = Role.Checkbox
                            // stateDescription is recomputed on each recomposition from checked,
                            // so the spoken state follows the caller's value. For example, true
                            // selects the first key and false the second.
                            stateDescription =
                                if (checked) LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQaF")).toString()
                                else LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQah")).toString()
                        },
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(ColorRes.marketingSectionChecked),
                        uncheckedColor = colorResource(ColorRes.marketingSectionBorder),
                        checkmarkColor = colorResource(ColorRes.marketingSectionCheckmark)
                    ),
                )
                Spacer(Modifier.width(dimensionResource(DimenRes.dimen_8)))
                // The link callbacks are forwarded unchanged, so tap handling for both links lives
                // entirely in PrivacyTermsText.
                PrivacyTermsText(
                    onTermsClick = onTermsClick,
                    onPrivacyClick = onPrivacyClick
                )
            }
        }
    }
}

/**
 * Builds the consent sentence with two link spans and routes taps and accessibility actions on
 * them to the matching callback.
 */
@Composable
fun PrivacyTermsText(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    val separator = ObfuscatedStrings.decode("qNQaY")
    val context = LocalContext.current
    val descrStyle = TypographyStyles.commDescriptionTextStyle().toSpanStyle()
    val linkStyle = TypographyStyles.marketingLinkSpanStyle()
    // Holds the most recent layout from onTextLayout. It stays null until the first layout pass,
    // and taps made before then are ignored.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    // The text is assembled in order: description, terms link, the joining word, then the privacy
    // link. Each link is wrapped in a string annotation so a character offset can later be mapped
    // back to it.
    val annotated = buildAnnotatedString {
        withStyle(style = descrStyle) {
            append(LocalizedStrings.getValueForKey(context, "desc_marketing_consent").toString())
            append(separator)
        }
        // The annotation opened here covers everything appended until the matching pop, including
        // the separator appended after the terms label, so tapping that separator also counts as a
        // hit on this span.
        pushStringAnnotation(tag = ObfuscatedStrings.decode("qNQa1"), annotation = ObfuscatedStrings.decode("qNQa9"))
        withStyle(style = linkStyle) {
            append(LocalizedStrings.getValueForKey(context, "label_terms_of_use").toString())
            append(separator)
        }
        // pop closes the annotation. Without it, the joining text and the privacy link would fall
        // inside the terms range.
        pop()

        withStyle(style = descrStyle) {
            append(LocalizedStrings.getValueForKey(context, "label_and").toString())
            append(separator)
        }
        pushStringAnnotation(tag = ObfuscatedStrings.decode("qNQan"), annotation = ObfuscatedStrings.decode("qNQa9"))
        withStyle(style = linkStyle) {
            append(LocalizedStrings.getValueForKey(context, "label_privacy_policy").toString())
        }
        pop()
    }

    // The full text style goes to BasicText as the base style. The span styles above only override
    // it on their own ranges.
    val descrStyleToApply = TypographyStyles.commDescriptionTextStyle()

    // mergeDescendants makes the whole paragraph a single accessibility node. Setting text to the
    // plain string lets it be read without styling.
    BasicText(
        text = annotated,
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                text = AnnotatedString(annotated.text)
                // Tapping a span inside the text cannot be targeted by a screen reader, so each
                // link is exposed as a named custom action. Returning true reports the action as
                // handled.
                customActions = listOf(
                    CustomAccessibilityAction(
                        label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQaU")).toString(),
                        action = {
                            onTermsClick(); true
                        }
                    ),
                    CustomAccessibilityAction(
                        label = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qNQaS")).toString(),
                        action = {
                            onPrivacyClick(); true
                        }
                    )
                )
            }
            .pointerInput(annotated, onTermsClick, onPrivacyClick) {
                // Resolve the tapped character and dispatch on the link annotation under it
                detectTapGestures(onTap = { pos ->
                    val res = layoutResult ?: return@detectTapGestures
                    val offset = res.getOffsetForPosition(pos)
                    val hit = annotated.getStringAnnotations(offset, offset).firstOrNull()
                    when {
                        // When the tapped character carries no annotation, or its tag matches
                        // neither branch, the tap does nothing. The pointerInput keys restart this
                        // detector whenever the text or callbacks change, so it never calls stale
                        // lambdas.
                        hit?.tag == ObfuscatedStrings.decode("qNQa") -> onTermsClick()
                        hit?.tag == ObfuscatedStrings.decode("qNQq") -> onPrivacyClick()
                    }
                })
            },
        style = descrStyleToApply,
        onTextLayout = { layoutResult = it }
    )
}

@McwPreview
@Composable
private fun MarketingConsentPreview() {
    // The checked value is kept in remembered state so the interactive preview can toggle the box.
    // The link callbacks are no-ops.
    val checked = remember { mutableStateOf(false) }
    MaterialTheme {
        MarketingConsentCheckbox(
            checked = checked.value,
            onCheckedChange = { checked.value = it },
            onTermsClick = {},
            onPrivacyClick = {}
        )
    }
}
