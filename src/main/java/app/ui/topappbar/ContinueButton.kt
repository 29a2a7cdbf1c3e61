/*
 * Draws a full-width primary action button on a shadowed background strip, and shows it in a
 * screen labelled with the continue string. PrimaryButton nests a Material3 Button inside a Box:
 * the Box sets the width, an unclipped rectangular shadow and the background colour, and the
 * Button adds inner padding, rounded corners and the caller's colours. ContinueScreen places one
 * PrimaryButton inside a full-size Box.
 */
package app.ui.topappbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import app.resources4.R.DimenRes
import app.resources4.R.StringRes

import app.ui.theme.typography.AppTypography as ButtonTypography

/**
 * The caller's modifier applies only to the outer Box, and the Button always starts from a fresh
 * Modifier, so a caller's size or padding changes move the strip, not the button.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    backgroundColor: Color = MaterialTheme.colorScheme.surface
) {
    // The shadow sits before the background in the chain, so it is drawn beneath the filled strip,
    // and clip = false keeps the content from being cut to the rectangle.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = dimensionResource(DimenRes.dimen_8),
                shape = RectangleShape,
                clip = false
            )
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding puts the button inside the strip, with a deeper inset below than above.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(DimenRes.dimen_32),
                    top = dimensionResource(DimenRes.dimen_24),
                    end = dimensionResource(DimenRes.dimen_32),
                    bottom = dimensionResource(DimenRes.dimen_40)
                ),
            enabled = enabled,
            shape = RoundedCornerShape(dimensionResource(DimenRes.dimen_10)),
            colors = colors
        ) {
            Text(
                text = text,
                style = ButtonTypography.primaryButtonTextStyle()
            )
        }
    }
}

@Composable
fun ContinueScreen() {
    // TopStart alignment pins the button strip to the top edge of the screen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        PrimaryButton(
            // Click does nothing here
            onClick = { },
            text = stringResource(StringRes.continue_label)
        )
    }
}
