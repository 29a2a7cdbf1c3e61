/*
 * Renders HTML text clamped to three lines, with a tappable label below it that is shown only when
 * the clamped text overflows. Tapping the label flips a saved expanded flag. That flag lifts the
 * line limit, and animateContentSize animates the height change over 300 ms. Tapping a link in the
 * text starts an activity that carries the clicked URL as its data.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import android.content.Intent
import android.net.Uri

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import app.resources4.R.Strings
import app.resources4.R
import app.session.ui.HtmlText
import app.ui.theme.typography.AppTypography
import app.ui.theme.AppTheme
import app.text.ObfuscatedStrings

/**
 * Emits the HtmlText and the optional label as siblings with no wrapping layout, so the caller's
 * parent decides how they stack; the modifier reaches only the HtmlText.
 */
@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String
) {
    val context = LocalContext.current
    // State to track if the text is expanded
    var isExpanded by rememberSaveable {
        mutableStateOf(false)
    }
    // State to track if the text has visual text overflow
    var hasOverflow by remember {
        mutableStateOf(false)
    }
    // The maxLines are determined by the state of isExpanded
    val maxLines = if (isExpanded) Int.MAX_VALUE else 3

    HtmlText(
        text,
        modifier = modifier.animateContentSize(
            animationSpec = tween(300)
        ),
        maxLines = maxLines,
        textSize = dimensionResource(R.dimen.textSize_24).value.sp,
        style = bodyMediumStyle(),
        onLinkClick = { url ->
            // Handle URL clicks
            val intent = Intent(ObfuscatedStrings.getString("q6JYe"))
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        },
        onTextLayout = { textLayoutResult ->
            if (!isExpanded) {
                // Check if the text has visual overflow when maxLines is applied
                hasOverflow = textLayoutResult.hasVisualOverflow
            }
        }
    )

    // The layout callback updates this flag only while collapsed, so once expanded it keeps its
    // true value and the label stays visible to collapse the text again.
    if (hasOverflow) {
        val expandText = if (isExpanded) stringResource(Strings.view_less) else stringResource(Strings.view_more)
        // Check if there is visual text overflow to show the expand button
        Text(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dimen_4))
                .clickable {
                    // Flipping the flag changes maxLines, which lays out the text again and runs
                    // the size animation.
                    isExpanded = !isExpanded // Toggle the expansion state
                },
            text = expandText,
            style = AppTypography.cardsLabelsTextStyle().copy(
                color = MaterialTheme.colorScheme.primary,
                fontFamily = FontFamily(Font(R.font.font_semibold))
            )
        )
    }
}


/**
 * Both previews pass an empty surface block, so they show only the themed surface.
 */
@Preview
@Composable
private fun ExpandableTextPreview() {
    AppTheme(surfacePreview = {

    })
}

@Preview
@Composable
private fun ExpandableTextPreviewNight() {
    AppTheme(surfacePreview = {

    })
}
