/*
 * Draws a full-width row with a title on the left and a clickable icon on the right, plus a
 * preview of that row. The title takes whatever width the icon leaves, and the icon keeps at least
 * the minimum touch size.
 */
package app.session.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import app.text.ObfuscatedStrings

    @Composable
    fun TextWithCloseIcon(
        title: String,
        contentDescription: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        style: TextStyle = MaterialTheme.typography.titleMedium,
        spacing: Dp = dimensionResource(app.session.resources.R.dimen.dimen_8),
        icon: Int = R.drawable.ic_cross_circle,
    ) {
        // fillMaxWidth is appended after the caller's modifier, so the row fills the available
        // width whatever the caller passes.
        Row(
            modifier =
                modifier
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title the space left after the icon is measured, so a long
            // title wraps instead of pushing the icon out.
            Text(
                text = title,
                style = style,
                modifier = Modifier.weight(1f),
            )

            // minimumInteractiveComponentSize enlarges the tap target around a small icon, and
            // clickable comes after it, so the whole enlarged area responds.
            Image(
                painter = painterResource(id = icon),
                contentDescription = contentDescription,
                modifier =
                    Modifier
                        .wrapContentSize()
                        .minimumInteractiveComponentSize()
                        .clickable {
                            onClick()
                        },
                alignment = Alignment.CenterEnd,
            )
        }
    }

    @Preview
    @Composable
    private fun TextWithCloseIconPreview() {
        // The preview uses an empty click handler and the default spacing and icon.
        TextWithCloseIcon(
            title = ObfuscatedStrings.get("qNgNV"),
            contentDescription = ObfuscatedStrings.get("qNgN6"),
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.titleMedium,
        )
    }
