package cards.ui.activation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.core.content.ContextCompat
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.resources4.R
import app.core.text.LocalizedStrings
import app.ui.topappbar.OutlinedButton
import app.ui.topappbar.SecondaryButton
import app.text.ObfuscatedStrings

/**
 * Stacks the full and compact layouts with sample values for the preview tool. Neither call passes
 * onSkip, so their skip buttons do nothing.
 */
@McwPreview
@Composable
private fun WalletLinkPreview() {
    AppTheme {
        Column {
            WalletLinkSection(
                label = "Sample Wallet",
                packageName = "com.example.wallet",
            )
            
            WalletLinkSection(
                showCompact = true,
                label = "Sample Wallet",
                packageName = "com.example.wallet",
            )
        }
    }
}

// Opens the wallet app only when a launch intent exists for the package.
private fun Context.launchWalletApp(walletPackageName: String) {
    val launchIntent = packageManager.getLaunchIntentForPackage(walletPackageName)
    // If the package has no launch intent, for example because it is not installed, the click does
    // nothing and nothing is shown to the user.
    if (launchIntent != null) {
        ContextCompat.startActivity(this, launchIntent, null)
    }
}

/**
 * The caller supplies label, the target packageName and the onSkip action. Opening the app is
 * handled here.
 */
@Composable
fun WalletLinkSection(
    modifier: Modifier = Modifier,
    showCompact: Boolean = false,
    label: String?,
    packageName: String,
    onSkip: () -> Unit = {},
) {
    val context = LocalContext.current
    // Both layouts read this one key, so the skip text is the same in either mode.
    val secondaryButtonKey = ObfuscatedStrings.getString("qqUr")
    
    // The compact branch never reads modifier, label or packageName.
    if (showCompact) {
        SecondaryButton(
            text = LocalizedStrings.getValueForKey(context, secondaryButtonKey).toString(),
            onClick = { onSkip() },
        )
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label goes to getValueForKey as an extra argument. When the label is null, the
            // value from a fallback key is sent in its place.
            OutlinedButton(
                text = LocalizedStrings.getValueForKey(
                    context,
                    ObfuscatedStrings.getString("qqUx"),
                    label ?: ObfuscatedStrings.getString("qqUs"),
                ).toString(),
                contentPadding = PaddingValues(
                    start = dimensionResource(R.dimen.dimen_20),
                    end = dimensionResource(R.dimen.dimen_20),
                    bottom = dimensionResource(R.dimen.margin_xxs),
                    top = dimensionResource(R.dimen.margin_xxs),
                ),
                onClick = {
                    context.launchWalletApp(packageName)
                },
            )
            
            // This button has only horizontal padding, while the outlined button above also has
            // margin_xxs at the top and bottom.
            SecondaryButton(
                text = LocalizedStrings.getValueForKey(context, secondaryButtonKey).toString(),
                contentPadding = PaddingValues(
                    start = dimensionResource(R.dimen.dimen_20),
                    end = dimensionResource(R.dimen.dimen_20),
                ),
                onClick = { onSkip() },
            )
        }
    }
}
