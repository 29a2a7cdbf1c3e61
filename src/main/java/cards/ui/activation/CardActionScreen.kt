package cards.ui.activation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography
import app.ui.topappbar.OutlinedButton

/**
 * Draws the card action screen: an upper block showing the added card and a wallet link, then a
 * lower panel with two lines of text and a button. It holds no state of its own and only reports
 * taps through the two callbacks, both of which default to doing nothing.
 */
@Composable
fun CardActionScreen(
    modifier: Modifier = Modifier,
    cardName: String?,
    walletName: String,
    onContinue: () -> Unit = {},
    onWalletLinkClick: () -> Unit = {}
) {
    // The context is read once here because each of the three localized text lookups below needs
    // it.
    val context = LocalContext.current
    // The outer column fills the screen and scrolls vertically, so content taller than the screen
    // stays reachable. Its layer2 background matches the lower panel's fill.
    Column(
        modifier =
            modifier.fillMaxSize()
                .background(colorResource(id = R.ColorRes.layer2BackgroundColor))
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The upper block sits on the layer1 background and centres its two children both
        // vertically and horizontally.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.ColorRes.layer1BackgroundColor))
                    .padding(dimensionResource(id = R.DimenRes.margin_micro)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // cardName is passed on as the description even when it is null, and the close action
            // given here does nothing.
            CardAddedSuccess(
                description = cardName,
                topPaddingRes = R.DimenRes.margin_xxl,
                onClose = {}
            )
            // walletName is passed as packageName with no label, and the section's skip action is
            // routed to onWalletLinkClick.
            WalletLinkSection(
                label = null,
                packageName = walletName,
                onSkip = onWalletLinkClick
            )
        }
        // The row's layer1 background shows through where the inner column's top corners are
        // rounded, so the lower panel appears as a sheet lifted over the upper block.
        Row(
            modifier =
                Modifier
                    .background(colorResource(id = R.ColorRes.layer1BackgroundColor))
                    .padding(top = dimensionResource(id = R.DimenRes.margin_xxs)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only the top corners are rounded, each by dimen_40, while the bottom corners stay
            // square so the panel meets the bottom of the screen flush.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            color = colorResource(id = R.ColorRes.layer2BackgroundColor),
                            shape =
                                RoundedCornerShape(
                                    topStart = dimensionResource(id = R.DimenRes.dimen_40),
                                    topEnd = dimensionResource(id = R.DimenRes.dimen_40),
                                    bottomEnd = 0.dp,
                                    bottomStart = 0.dp
                                )
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text =
                        LocalizedStrings.getValueForKey(
                            context,
                            ObfuscatedStrings.getString("qqU4")
                        ).toString(),
                    modifier = Modifier.padding(top = dimensionResource(id = R.DimenRes.margin_xs)),
                    style = AppTypography.description1TextStyle(),
                    fontFamily = FontFamily(Font(R.FontRes.font_medium)),
                    textAlign = TextAlign.Center
                )
                // The second line is resolved the same way with its own key, using the smaller
                // description2 style and a tighter top padding.
                Text(
                    text =
                        LocalizedStrings.getValueForKey(
                            context,
                            ObfuscatedStrings.getString("qqUv")
                        ).toString(),
                    modifier =
                        Modifier.padding(top = dimensionResource(id = R.DimenRes.margin_xxs)),
                    style = AppTypography.description2TextStyle(),
                    textAlign = TextAlign.Center
                )
                // The button label is resolved the same way, and a click only calls onContinue.
                OutlinedButton(
                    text =
                        LocalizedStrings.getValueForKey(
                            context,
                            ObfuscatedStrings.getString("qqU1")
                        ).toString(),
                    onClick = { onContinue() }
                )
            }
        }
    }
}

@McwPreview
@Composable
private fun CardActionPreview() {
    AppTheme {
        // The preview leaves onWalletLinkClick at its default, so tapping the wallet link does
        // nothing here.
        CardActionScreen(
            modifier = Modifier,
            cardName = "Spending column",
            walletName = "Sample Wallet",
            onContinue = {},
        )
    }
}
