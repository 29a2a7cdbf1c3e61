/*
 * Draws a full-width rounded button whose label is followed by an external-navigation icon, and
 * passes taps to the caller's callback. The enabled flag switches both the container color and the
 * label color between their active and inactive resources. Sizes, colors and the icon all come
 * from app resource ids.
 */
package app.ui.topappbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import app.resources4.R.ColorRes
import app.resources4.R.DimenRes
import app.resources4.R.DrawableIds
import app.ui.theme.typography.AppTypography as AppTextStyles
import app.text.ObfuscatedStrings

@Composable
fun ExternalLinkButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit,
) {
    // Only the container colors are overridden here; the label color is set directly on the Text
    // below.
    val colors = ButtonDefaults.outlinedButtonColors(
        containerColor = colorResource(id = ColorRes.primaryButtonBackground),
        disabledContainerColor = colorResource(id = ColorRes.primaryButtonInactiveBackground),
    )

    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(DimenRes.dimen_10)),
        colors = colors
    ) {
        // Spacing uses spacedBy with CenterHorizontally, so label and icon stay grouped in the
        // middle of the full-width button.
        Row(
            modifier = Modifier
                .padding(dimensionResource(DimenRes.dimen_2))
                .clickable(enabled = enabled, onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(
                space = dimensionResource(DimenRes.dimen_10),
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1f with fill = false lets a long label shrink to leave room for the
            // icon, without stretching a short label across the row and pushing the icon aside.
            Text(
                text = text,
                modifier = Modifier.weight(weight = 1f, fill = false),
                color = if (enabled) {
                    colorResource(id = ColorRes.button1TextColor)
                } else {
                    colorResource(id = ColorRes.primaryButtonInactiveText)
                },
                style = AppTextStyles.buttonTextStyle()
            )

            // The icon reuses the label as its content description and is drawn at its own size
            // because of ContentScale.None.
            Image(
                painter = painterResource(id = DrawableIds.ic_external_nav_popup),
                contentDescription = text,
                contentScale = ContentScale.None,
            )
        }
    }
}

@Preview
@Composable
private fun ExternalLinkButtonPreview() {
    // The preview shows only the enabled state with a click that does nothing.
    ExternalLinkButton(text = ObfuscatedStrings.getString("qNfg5"), onClick = {})
}
