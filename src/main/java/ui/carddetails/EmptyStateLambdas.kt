/*
 * Renders one StatusRow with a label and a value, both fetched by key, and exposes it as a
 * parameterless composable lambda.
 */
package ui.carddetails

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

/**
 * Composable lambda showing a status row with the info icon.
 */
internal object EmptyStateLambdas {
    val lambda1245599280: @Composable () -> Unit = {
        EmptyStateContent()
    }

    @Composable
    private fun EmptyStateContent() {
        // The icon is the platform's built-in info drawable, so no app resource is needed for it.
        StatusRow(
            label = ObfuscatedStrings.getString("qq2Qm"),
            value = ObfuscatedStrings.getString("qq2QQ"),
            showIcon = true,
            iconRes = android.R.drawable.ic_menu_info_details
        )
    }
}
