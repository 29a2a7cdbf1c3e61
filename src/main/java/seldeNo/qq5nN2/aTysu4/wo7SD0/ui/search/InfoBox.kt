/*
 * Draws a full-width, rounded, tinted note with an info icon followed by the given text, plus a
 * preview that renders it with a fixed string. The caller's modifier comes first in the chain, so
 * its settings apply outside the width, background and padding added here.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.core.preview.McwPreview
import app.resources4.R
import app.text.ObfuscatedStrings

/**
 * Passes only the text, so the preview shows the default Modifier.
 */
@McwPreview
@Composable
fun InfoBoxPreview() {

    InfoBox(
        text = ObfuscatedStrings.getString("q6JPR")
    )
}

@Composable
fun InfoBox(
    text: String,
    modifier: Modifier = Modifier
) {
    // The background comes before the padding, so the 14-unit inset lies inside the tinted rounded
    // shape rather than around it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.ColorRes.infoBoxColor),
                shape = RoundedCornerShape(dimensionResource(R.DimenRes.dimen_8))
            )
            .padding(dimensionResource(R.DimenRes.dimen_14)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon comes from this module's own resources, not the shared ones
        Icon(
            painter = painterResource(app.resources4.R.Drawables.info_icon),
            contentDescription = null,
            tint = colorResource(R.ColorRes.textLabelColor)
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.DimenRes.dimen_8)))
        // Because the row aligns to Top, the icon stays level with the first line when this text
        // wraps.
        Text(
            text = text,
            style = AppTextStyles.bodyMediumRegularStyle()
        )
    }
}
