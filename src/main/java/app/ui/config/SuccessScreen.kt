/*
 * Draws a full-screen success page whose text comes from localization keys. SuccessScreen paints
 * the background and a padded, centered column, and hands only the title and description keys from
 * the config to SuccessContent. SuccessContent resolves each key through LocalizedStrings using
 * the current context, then stacks an icon, the title, the description and a button. The button's
 * label comes from a fixed decoded key, not from the config, and its click goes straight to the
 * caller's onClick.
 */
package app.ui.config

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import app.core.text.LocalizedStrings
import app.resources4.R.ColorRes
import app.resources4.R.DimenRes
import app.resources4.R.DrawableRes
import app.ui.topappbar.SecondaryButton
import app.text.ObfuscatedStrings
import app.ui.theme.typography.AppTypography

@Composable
fun SuccessScreen(config: SuccessMessageConfig, onClick: () -> Unit) {
    // TopCenter keeps the content column pinned to the top edge and centered horizontally, so the
    // icon's top margin sets the gap from the top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = ColorRes.layer1BackgroundColor)),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(id = DimenRes.margin_micro)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Only the two keys are passed on, so the content never reads configJson or cdnURL.
            SuccessContent(
                titleKey = config.successMessageTitleKey,
                descKey = config.successMessageDescKey,
                onClick = onClick
            )
        }
    }
}

// Success icon, localized title and description, and the confirm button.
@Composable
private fun SuccessContent(titleKey: String, descKey: String, onClick: () -> Unit) {
    // The decoded string becomes the icon's accessibility label.
    Image(
        painter = painterResource(id = DrawableRes.ic_success),
        contentDescription = ObfuscatedStrings.decode("qNPaE"),
        modifier = Modifier.padding(
            top = dimensionResource(id = DimenRes.margin_xxxl)
        )
    )

    // Read once during composition and reused for all three lookups below.
    val context = LocalContext.current

    // toString() turns the lookup result into the String that Text needs.
    Text(
        text = LocalizedStrings.getValueForKey(
            context,
            titleKey
        ).toString(),
        modifier = Modifier.padding(
            top = dimensionResource(id = DimenRes.margin_sm)
        ),
        textAlign = TextAlign.Center,
        style = AppTypography.header1TitleTextStyle()
    )

    Text(
        text = LocalizedStrings.getValueForKey(
            context,
            descKey
        ).toString(),
        modifier = Modifier.padding(
            top = dimensionResource(id = DimenRes.margin_xxs),
            bottom = dimensionResource(id = DimenRes.margin_xxxs)
        ),
        textAlign = TextAlign.Center,
        style = AppTypography.description1TextStyle()
    )

    // Unlike the title and description, the label key is fixed here, so every config shows the
    // same button text.
    SecondaryButton(
        text = LocalizedStrings.getValueForKey(
            context,
            ObfuscatedStrings.decode("qNPag")
        ).toString(),
        onClick = { onClick() }
    )
}
