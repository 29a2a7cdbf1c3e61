/*
 * Draws a full-width Material 3 button whose look comes from a ButtonStyle, which supplies the
 * border, shape, container and text colors, text style, minimum height and an optional background
 * brush. Four of these depend on the enabled flag. The Button's content padding is cleared so the
 * inner Box, painted with the brush, reaches the button's edges, and the label is centered inside
 * it.
 */
package app.ui.topappbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.resources4.R
import app.ui.topappbar.ButtonStyle.PrimaryButtonStyle
import app.ui.topappbar.ButtonStyle.SecondaryButtonStyle

@Composable
fun BorderedButton(
    modifier: Modifier = Modifier,
    label: String,
    style: ButtonStyle = PrimaryButtonStyle,
    enabled: Boolean = true,
    paddingValues: PaddingValues = PaddingValues(dimensionResource(id = R.dimen.margin_xxs)),
    onClick: () -> Unit
) {
    // Both container colors are read from the style with the same enabled flag, so when disabled
    // the style's own color is used instead of the Material default. The padding comes before
    // fillMaxWidth and the border, so it acts as an outer margin around the bordered area,
    // margin_xxs on every side by default.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(paddingValues)
            .fillMaxWidth()
            .then(style.border(enabled)),
        enabled = enabled,
        shape = style.shape(),
        colors = ButtonDefaults.buttonColors(
            containerColor = style.containerColor(enabled),
            disabledContainerColor = style.containerColor(enabled)
        ),
        contentPadding = PaddingValues()
    ) {
        // A null brush adds no background, so the style's container color shows through instead.
        val brush = style.backgroundBrush(enabled)
        val boxModifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = style.minHeight())
            .then(if (brush != null) Modifier.background(brush) else Modifier)

        // The minimum height is set on this Box, not on the Button, so the style alone sets the
        // height floor.
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                color = style.textColor(enabled),
                style = style.textStyle(),
                textAlign = TextAlign.Center
            )
        }
    }
}

        /**
         * Each preview renders the button inside AppTheme with one style and an empty click
         * handler.
         */
        @McwPreview
        @Composable
        private fun ButtonPreviewFirst() {
            AppTheme {
                BorderedButton(
                    label = "Primary Button",
                    style = PrimaryButtonStyle,
                    onClick = {}
                )
            }
        }

        @McwPreview
        @Composable
        private fun ButtonPreviewSecond() {
            AppTheme {
                BorderedButton(
                    label = "Secondary Button",
                    style = SecondaryButtonStyle,
                    onClick = {}
                )
            }
        }

        @McwPreview
        @Composable
        private fun ButtonPreviewThird() {
            AppTheme {
                BorderedButton(
                    label = "Outlined Button",
                    style = OutlinedButtonStyle,
                    onClick = {}
                )
            }
        }
