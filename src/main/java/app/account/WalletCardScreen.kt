/*
 * Renders a fixed wallet-card panel with a logo image above a centered title whose text comes from
 * localized strings. The outer Box fills the available space, adds horizontal padding and pins its
 * content to the top. Inside it, the Column centers the image and the title horizontally. The
 * image description and the title key both come from decoded strings, and the title lookup needs
 * the Android context read during composition. A preview wraps the content in the app theme.
 */
package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as Typography

@Composable
fun WalletCardContent(
    modifier: Modifier = Modifier,
) {
    // Read during composition so LocalizedStrings can resolve the title key against this Context.
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = dimensionResource(R.dimen.margin_nano),
            ),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The Column has no height modifier, so it wraps its children and the Box's TopCenter
        // alignment places it at the top.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(app.resources4.R.drawable.my_card_wallet_logo),
                contentDescription = ObfuscatedStrings.decode("qaY6Y"),
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.margin_xxxxs),
                    bottom = dimensionResource(R.dimen.margin_xs),
                ),
            )

            Text(
                text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.decode("qaY6L")).toString(),
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.margin_xxxxs),
                    bottom = dimensionResource(R.dimen.margin_xxs),
                ),
                textAlign = TextAlign.Center,
                style = Typography.title2TextStyle(),
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewWalletCardContent() {
    AppTheme {
        WalletCardContent()
    }
}
