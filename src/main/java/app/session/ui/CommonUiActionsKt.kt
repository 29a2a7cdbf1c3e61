/*
 * Collects a UiAction flow from composition, passing each action to a CommonUiActionsCollector
 * built with the current root view.
 */
package app.session.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.flow.Flow

    @Suppress("ComposableNaming")
    @Composable
    fun Flow<UiAction>.HandleCommonUiActions(
        onScreenSpecificAction: (UiAction) -> Unit = {},
    ) {
        val rootView = LocalView.current
        // Keyed on the flow, so a new flow instance cancels and restarts collection.
        LaunchedEffect(this@HandleCommonUiActions) {
            collect(CommonUiActionsCollector(rootView, onScreenSpecificAction))
        }
    }
