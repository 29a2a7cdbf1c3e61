package com.app.design.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.theme.typography.AppTypography
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.TopBarConfig

/**
 * The app's screen scaffold ([app.ui.topappbar.TopBar]): [actions] at the start of the bar, the
 * [title] in [textStyle], and [footer] pinned under the content as the bottom bar.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    alignment: HeaderAlignment = HeaderAlignment.Regular,
    actions: List<TopBarConfig> = emptyList(),
    textStyle: TextStyle = AppTypography.header1TitleTextStyle(),
    footer: (@Composable () -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    app.ui.topappbar.TopBar(
        modifier = modifier,
        title = title,
        alignment = alignment,
        leadingActions = actions,
        titleTextStyle = textStyle,
        bottomBar = footer,
        content = content,
    )
}
