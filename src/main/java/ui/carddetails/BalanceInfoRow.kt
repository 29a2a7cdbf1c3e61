/*
 * Shows one row of bold text followed by a tappable info icon. Tapping the icon flips a local
 * visibility flag and reports the new value through onEvent as CardAction.ShowPcnPopup. The row
 * itself never reads the flag for display, so showing or hiding anything is left to whoever
 * handles the event.
 */
package ui.carddetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import cards.ui.activation.paragraphBodyBoldStyle
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.resources5.R
import app.text.ObfuscatedStrings

@McwPreview
@Composable
private fun InfoRowPreview() {
    AppTheme {
        InfoRow(
            modifier = Modifier,
            label = "12312",
            onEvent = {}
        )
    }
}

@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    label: String,
    onEvent: (CardEvent) -> Unit
) {
    // Because it is held with remember, the flag survives recomposition, but it starts again at
    // false whenever the row re-enters the composition.
    var isTextVisible by remember { mutableStateOf(false) }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = ObfuscatedStrings.getString("qq26u") + label,
            style = paragraphBodyBoldStyle().copy(fontFeatureSettings = ObfuscatedStrings.getString("qq26M"))
        )
        Spacer(modifier = Modifier.width(4.dp))
        Image(
            painter = painterResource(R.DrawableIds.ic_info),
            contentDescription = ObfuscatedStrings.getString("qq267"),
            modifier = Modifier.clickable {
                // The flag is flipped before the event is sent, so the event carries the new
                // value: the first tap sends true and the second sends false.
                isTextVisible = !isTextVisible

                onEvent(CardAction.ShowPcnPopup(isTextVisible))
            }
        )
    }
}
