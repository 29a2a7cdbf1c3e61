/*
 * Renders a full-width Material 3 button with an app-specific fill colour, rounded corners and
 * white label text, and a preview that shows it with a fixed label and an empty click handler.
 */
package app.ui.transactions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.resources4.R
import app.text.ObfuscatedStrings

@Composable
private fun OutlinedButtonPreview() = OutlinedButton(
    text = ObfuscatedStrings.decode("qNN6A"),
    onClick = {}
)

@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // Caller modifiers come first in the chain, so fillMaxWidth and the horizontal padding are
    // applied after them; the container colour overrides the outlined preset's usual transparent
    // fill.
    Button(
        onClick = onClick, modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.DimenRes.dimen_16)),
        shape = RoundedCornerShape(dimensionResource(id = R.DimenRes.dimen_10)),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = colorResource(id = R.ColorRes.primaryButtonBackground)
        )
    ) {
        // Copying buttonTextStyle keeps its shared font settings and replaces only the colour.
        Text(
            text, style = buttonTextStyle().copy(
                color = colorResource(id = R.ColorRes.whiteTextColor),
            )
        )
    }
}
