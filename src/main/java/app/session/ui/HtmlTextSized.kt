/*
 * Lets callers pass a text size and a link callback named onLinkClick to the link-aware HtmlText,
 * folding the size into the style.
 */
package app.session.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** [HtmlText] in [style] at [textSize]. */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    textSize: TextUnit,
    style: TextStyle,
    onLinkClick: (String) -> Unit,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // Only fontSize of a copy of style is overridden, so the caller's style object stays
    // unchanged.
    HtmlText(
        text,
        modifier = modifier,
        onLinkClicked = onLinkClick,
        maxLines = maxLines,
        style = style.copy(fontSize = textSize),
        onTextLayout = onTextLayout
    )
}
