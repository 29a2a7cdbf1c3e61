/*
 * Draws a drawable resource filling its box, with an optional small progress spinner centered on
 * top, sized and colored from resources.
 */
package app.ui.topappbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings

@Composable
fun ImageWithSpinner(
    modifier: Modifier = Modifier,
    resId: Int,
    showSpinner: Boolean = true,
    scale: ContentScale,
) {
    // Center alignment only positions the spinner, since the image already fills the whole box.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Emitted first so the spinner, emitted later in the same Box, is drawn above it; its
        // description is looked up by key through LocalizedStrings.
        Image(
            painter = painterResource(id = resId),
            contentDescription = LocalizedStrings.Companion.getValueForKey(LocalContext.current, ObfuscatedStrings.getString("qNfaV")).toString(),
            modifier = Modifier.fillMaxSize(), // fill box
            contentScale = scale
        )

        // Indeterminate spinner that stays until the caller recomposes with showSpinner false.
        if (showSpinner) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(id = R.DimenRes.progress_small_spinner_size)),
                color = colorResource(R.ColorRes.progressIndicatorColor),
                trackColor = colorResource(R.ColorRes.progressIndicatorTrackColor)
            )
        }
    }
}
