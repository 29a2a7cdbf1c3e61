/*
 * Supplies two refresh composables, an icon drawn from a drawable resource and a label passed to
 * closableTitle. Both texts are fetched by key each time they compose.
 */
package app.cards.ui.list

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources5.R
import app.text.ObfuscatedStrings

internal object RefreshIconComposables {

    @Composable
    fun invokeRefreshIcon() {
        RefreshIconContent()
    }

    @Composable
    fun invokeRefreshLabel() {
        RefreshLabelContent()
    }

    @Composable
    private fun RefreshIconContent() {
        Icon(
            painter =
                painterResource(R.DrawableIds.refresh_balance_icon),
            contentDescription =
                ObfuscatedStrings.getString("qqtV")
        )
    }

    @Composable
    private fun RefreshLabelContent() {
        closableTitle(ObfuscatedStrings.getString("qqtj"), false)
    }
}
