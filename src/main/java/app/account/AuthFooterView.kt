/*
 * Renders a full-width footer column with a localized description line above an outlined button,
 * and passes button taps straight to the caller's onClick. Both texts are looked up by key through
 * LocalizedStrings using the current context, and the preview shows the footer inside AppTheme
 * with an empty handler.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.ui.theme.AppTheme
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.typography.AppTypography
import app.ui.topappbar.OutlinedButton

@Composable
public fun AuthFooter(modifier: Modifier = Modifier, onClick: () -> Unit) {
  // Only horizontal padding is set (margin_xxxxs on each side), so any spacing above or below must
  // come from the caller's modifier.
  Column(
    modifier = modifier.fillMaxWidth().padding(
      start = dimensionResource(R.DimenRes.margin_xxxxs),
      top = 0.dp,
      end = dimensionResource(R.DimenRes.margin_xxxxs),
      bottom = 0.dp,
    ),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top,
  ) {
    // toString() turns the lookup result into the plain String that Text needs.
    Text(
      text = LocalizedStrings.getValueForKey(
        LocalContext.current,
        ObfuscatedStrings.getString("qaYqO"),
      ).toString(),
      style = AppTypography.description2TextStyle(),
    )
    // onClick is forwarded unchanged, and the footer keeps no state of its own.
    OutlinedButton(
      text = LocalizedStrings.getValueForKey(
        LocalContext.current,
        ObfuscatedStrings.getString("qaYqi"),
      ).toString(),
      onClick = onClick,
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun AuthFooterPreview() {
  AppTheme {
    // The trailing lambda fills onClick and is empty, so taps in the preview do nothing.
    AuthFooter {
    }
  }
}
