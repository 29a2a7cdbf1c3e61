/*
 * Shows two localized strings, each centered in a box filling the space it is given. The two text
 * functions look up a value in LocalizedStrings with the current Context and a decoded key, then
 * pass it to centeredText.
 */
package app.ui.transactions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.core.text.LocalizedStrings
import app.text.ObfuscatedStrings

@Composable
fun appNameText() {
    centeredText(text = "${LocalizedStrings.getValueForKey(LocalContext.current, ObfuscatedStrings.decode("qNNo5"))}")
}

@Composable
fun appTitleText() {
    centeredText(text = "${LocalizedStrings.getValueForKey(LocalContext.current, ObfuscatedStrings.decode("qNNoB"))}")
}

/**
 * The caller's modifier comes first and fillMaxSize is chained after it, so the text centers
 * within the whole area the parent offers.
 */
@Composable
fun centeredText(modifier: Modifier = Modifier, text: String) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = transactionItemDescriptionSmallStyle(),
        )
    }
}
