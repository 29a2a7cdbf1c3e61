/*
 * Renders the contact support sheet inside a full-size box with a transparent background, anchored
 * at the top start, with no contact and every action discarded.
 */
package app.ui.transactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.action.ScreenAction

internal object BoxPreview {

    @Composable
    fun boxPreviewContent() {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // The contact argument is null here, and each ScreenAction the sheet emits goes to
            // ignoreEvent, which does nothing.
            ContactSupportSheet(onAction = { ignoreEvent(it) }, contact = null)
        }
    }

    private fun ignoreEvent(event: ScreenAction) {
    }
}
