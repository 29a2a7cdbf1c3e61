/*
 * Draws a full-width toolbar with a clickable back icon at the top-left and a centred title, plus
 * a sample that calls it with a no-op back action. The title is marked as an accessibility heading
 * and made focusable. A remembered FocusRequester links the title's modifiers to FocusEffect,
 * which receives requestFocus as its enabled flag. The title's side padding matches the icon's
 * size.
 */
package app.ui.topappbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import app.session.ui.FocusEffect
import app.ui.theme.typography.AppTypography as TextStyles
import app.resources4.R

import app.text.ObfuscatedStrings

// Sample toolbar with a no-op back action.
@Composable
fun BackButtonPreview() {
    BackToolbar(
        title = ObfuscatedStrings.decode("qNfjU"),
        onBack = {},
    )
}

/**
 * Defaults are evaluated at each call. A null contentDescription leaves the back icon without an
 * accessibility label.
 */
@Composable
fun BackToolbar(
    modifier: Modifier = Modifier,
    title: String = ObfuscatedStrings.decode("qNfjY"),
    contentDescription: String? = stringResource(R.string.back_label),
    onBack: () -> Unit,
    textStyle: TextStyle = TextStyles.toolbarTitleTextStyle(),
    @DrawableRes icon: Int = app.resources4.R.drawable.ic_back_arrow,
    requestFocus: Boolean = true
) {
    // remember keeps one FocusRequester across recompositions, so FocusEffect and the title's
    // focusRequester modifier keep sharing the same instance.
    val focusRequester = remember { FocusRequester() }

    FocusEffect(
        enabled = requestFocus,
        focusRequester = focusRequester,
    )

    // This uses the same dimension as the icon's size. Padding both ends by it keeps the title
    // centred across the full width while keeping it out of the icon's slot on the left.
    val titlePadding = dimensionResource(id = R.dimen.dimen_48)

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Only this image handles clicks. A tap on it calls onBack.
        Image(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            modifier = Modifier
                .clickable(onClick = onBack)
                .size(dimensionResource(id = R.dimen.dimen_48))
        )

        // focusRequester is placed before focusable so that the requester is attached to this
        // node's focus target. Titles too long for the padded width end in an ellipsis.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(
                    start = titlePadding,
                    end = titlePadding
                )
                .semantics { heading() }
                .focusRequester(focusRequester)
                .focusable(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = textStyle
        )
    }
}
