/*
 * Shows two lines of text from PromoConfig, a header and a subheading, stacked in a column that is
 * centred vertically and aligned to the start. Each line is looked up with a key that getString
 * returns. PaddedPreview wraps DetailColumn with a small margin.
 */
package app.ui.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource

import app.core.text.PromoConfig
import app.pin.setpin.TextStyles
import app.resources4.R

import app.text.ObfuscatedStrings

@Composable
fun PaddedPreview() {
    // The caller's modifier supplies all outer padding, and DetailColumn adds only the gap under
    // the header.
    DetailColumn(Modifier.padding(dimensionResource(R.dimen.margin_xxs)))
}

@Composable
fun DetailColumn(modifier: Modifier) {
    val context = LocalContext.current
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        // toString turns whatever getValueForKey returns into display text, so a null result would
        // appear as the text "null".
        Text(
            PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("axaN")).toString(),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.dimen_13)),
            style = TextStyles.headerStyle()
        )
        Text(
            PromoConfig.getValueForKey(context, ObfuscatedStrings.getString("axaj")).toString(),
            style = TextStyles.subheadingStyle()
        )
    }
}
