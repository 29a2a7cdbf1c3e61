/*
 * Shows an image inside a Material 3 button with a transparent container, so only the image and a
 * small padding are visible. The same onClick is wired to both the button and the image, and a
 * preview renders it inside the app theme.
 */
package app.ui.topappbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme

/**
 * contentDescription defaults to a string fetched by key, and passing null marks the image as
 * decorative for accessibility services.
 */
@Composable
fun ImageButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = ObfuscatedStrings.getString("qNfl9"),
    onClick: () -> Unit
) {
    // Only the container colour is overridden, so the content and disabled colours keep the
    // Material defaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        ),
        contentPadding = PaddingValues(dimensionResource(R.dimen.margin_nano)),
    ) {
        // The image handles clicks itself too, without a ripple
        Image(
            painter = painter,
            contentDescription = contentDescription,
            contentScale = ContentScale.None,
            modifier = Modifier
                .clickable(remember { MutableInteractionSource() }, null) {
                    // The image consumes taps within its bounds, so the button's ripple shows only
                    // for taps in the padding, and each tap calls onClick once by either path.
                    onClick()
                },
        )
    }
}

@Composable
private fun ImageButtonPreview() {
    AppTheme {
        // A ColorPainter has no intrinsic size, so the preview shows just the padded, empty
        // button.
        ImageButton(painter = ColorPainter(Color.Transparent), onClick = {})
    }
}
