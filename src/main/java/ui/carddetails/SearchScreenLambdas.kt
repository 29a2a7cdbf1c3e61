/*
 * Holds three independent parameterless composables: a search icon, a hint line resolved through
 * the localized string table, and a SearchScreen built from a fixed MerchantUiState. They share no
 * state, and each lambda only calls its private content function.
 */
package ui.carddetails

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.card.viewmodel.MerchantUiState
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.typography.AppTypography
/**
 * Composable lambdas for the search icon, the search hint text and a sample search screen.
 */
internal object SearchScreenLambdas {
    val lambda280382334: @Composable () -> Unit = {
        SearchIconContent()
    }

    @Composable
    private fun SearchIconContent() {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(Icons.Default.Search, contentDescription = null)
    }

    val lambda726298913: @Composable () -> Unit = {
        SearchHintContent()
    }

    @Composable
    private fun SearchHintContent() {
        val context = LocalContext.current
        // The key is fetched first and then resolved for the current context. The style keeps the
        // description2 font settings but takes its colour from the searchTint resource.
        Text(
            text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qq2f")).toString(),
            style = AppTypography.description2TextStyle().copy(color = colorResource(R.color.searchTint))
        )
    }

    val lambda1197051052: @Composable () -> Unit = {
        TagsContent()
    }

    @Composable
    private fun TagsContent() {
        val sampleOptions = listOf(
            ObfuscatedStrings.getString("qq2V"),
            ObfuscatedStrings.getString("qq26"),
            ObfuscatedStrings.getString("qq2N"),
            ObfuscatedStrings.getString("qq2j")
        )

        // The four fetched names become merchantNames in the listed order, next to a fixed title.
        // Back presses do nothing.
        val state = MerchantUiState(
            title = ObfuscatedStrings.getString("qq23"),
            merchantNames = sampleOptions

        )
        SearchScreen(state = state, onBack = {})
    }
}
