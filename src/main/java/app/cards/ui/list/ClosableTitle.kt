/*
 * Draws a header block with a localized label on top, then a row holding the caller's title and,
 * when asked for, a close icon. The preview passes a long sample title inside AppTheme so the
 * layout can be checked with wrapping text.
 */
package app.cards.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import cards.ui.activation.cardLabelsStyle
import cards.ui.activation.paragraphBodyLargeStyle
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.resources4.R
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings

/**
 * This is for previews only: it is private, and closable is true so the icon branch is drawn.
 */
@McwPreview
@Composable
private fun closableTitlePreview() {
    AppTheme {
        closableTitle(
            title = "Sed congue ipsum enim, sit amet iaculis augue...",
            closable = true,
        )
    }
}

/**
 * The caller's modifier is applied first and the fixed padding after it, so any size or click
 * modifiers from the caller sit outside the padding.
 */
@Composable
fun closableTitle(title: String, closable: Boolean, modifier: Modifier = Modifier) {
    // The padding is uneven: the end inset (dimen_20) is larger than the start (dimen_12). The gap
    // between the label and the row reuses dimen_8.
    Column(
        modifier =
            modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_12),
                    top = dimensionResource(id = R.dimen.dimen_8),
                    end = dimensionResource(id = R.dimen.dimen_20),
                    bottom = dimensionResource(id = R.dimen.dimen_8),
                )
                .wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.dimen_8)),
        horizontalAlignment = Alignment.Start,
    ) {
        // Localized label shown above the title
        Text(
            text =
                LocalizedStrings.getValueForKey(
                        LocalContext.current,
                        ObfuscatedStrings.getString("qqtqU"),
                    )
                    .toString(),
            style = cardLabelsStyle(),
        )

        // SpaceBetween only spreads the title and icon when the row has spare width. With
        // wrapContentSize the row is as wide as its content, so the two sit side by side.
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(text = title, style = paragraphBodyLargeStyle())
            // When closable is false, the row holds only the title.
            if (closable) {
                IconButton(
                    // The close button has no action attached
                    onClick = {}
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}
