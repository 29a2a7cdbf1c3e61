/*
 * Shows a communication channels section as a full-width, left-aligned column. A header line and a
 * description line are separated by a spacer, and each text is fetched by key from
 * LocalizedStrings with the current Android context. The texts use the CommTypography header and
 * description styles, and a private preview renders the section inside MaterialTheme.
 */
package app.ui.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource

import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.ui.theme.typography.CommTypography

import app.text.ObfuscatedStrings

private val DESC_COMMUNICATION_CHANNELS = ObfuscatedStrings.getString("a1ae")
private val LABEL_COMMUNICATION_CHANNELS = ObfuscatedStrings.getString("a1as")

@Composable
fun CommunicationChannelsSection(
    modifier: Modifier = Modifier,
) {
    // LocalContext can only be read inside a composable, so it is read once here and passed to
    // both lookups.
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lookup result goes through toString, so if a lookup returns null the word null is
        // shown instead of an empty line.
        Text(
            text = LocalizedStrings
                .getValueForKey(context, ObfuscatedStrings.getString("a1aK")).toString(),
            style = CommTypography.commHeaderTextStyle()
        )
        // The gap between the two texts comes from the dimen_6 resource, not from a value written
        // in code.
        Spacer(modifier = Modifier.height(dimensionResource(R.DimenRes.dimen_6)))
        Text(
            text = LocalizedStrings
                .getValueForKey(context, ObfuscatedStrings.getString("a1a8")).toString(),
            style = CommTypography.commDescriptionTextStyle()
        )
    }
}

@McwPreview
@Composable
private fun CommunicationChannelsPreview() {
    // The preview supplies a MaterialTheme and uses the default Modifier.
    MaterialTheme { CommunicationChannelsSection() }
}
