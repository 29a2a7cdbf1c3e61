package com.app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.topappbar.TopBarConfig

/**
 * The app's screen scaffold ([app.ui.topappbar.TopBar]) without a title: [actions] sit at the
 * start of the bar, and a tap on the bar itself calls [onNavigationClick].
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    actions: List<TopBarConfig> = emptyList(),
    onNavigationClick: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    app.ui.topappbar.TopBar(
        modifier = modifier,
        leadingActions = actions,
        onHeaderClick = onNavigationClick,
        content = content,
    )
}
