/*
 * Provides three separate composables: the search placeholder text, the search icon and the
 * clear-search icon, each drawn on its own.
 */
package app.ui.transactions

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.core.text.LocalizedStrings
import app.card.transactions.R
import app.text.StringDecoder

internal object SearchBarPreview {
    @Composable
    fun textPreviewContent() {
        Text(
            text = LocalizedStrings.getValueForKey(LocalContext.current, StringDecoder.getString("qNNjH")).toString(),
            style = searchPlaceholderStyle()
        )
    }

    @Composable
    fun searchIconContent() {
        Icon(painter = painterResource(id = R.drawable.ic_search), contentDescription = null)
    }

    @Composable
    fun clearIconContent() {
        Icon(
            painter = painterResource(id = R.drawable.ic_clear_search),
            contentDescription = LocalizedStrings.getValueForKey(LocalContext.current, StringDecoder.getString("qNNjY")).toString()
        )
    }
}
