/*
 * Adapts the shared top-bar scaffold for screens that need actions on both sides and a bottom
 * navigation bar. Every parameter is handed straight through under the shared composable's names.
 * No header click handler is passed, so this variant offers no title tap.
 */
package app.core.ui.topappbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.theme.typography.AppTypography
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.TopBarConfig

/**
 * The app's screen scaffold ([app.ui.topappbar.TopBar]): [startActions] before the title,
 * [endActions] after it, and [bottomnav] pinned under the content as the bottom bar.
 */
@Composable
fun TopAppBarScaffold(
    modifier: Modifier = Modifier,
    title: String? = null,
    headerAlignment: HeaderAlignment = HeaderAlignment.Regular,
    startActions: List<TopBarConfig> = emptyList(),
    endActions: List<TopBarConfig> = emptyList(),
    titleTextStyle: TextStyle = AppTypography.header1TitleTextStyle(),
    bottomnav: (@Composable () -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // startActions become leadingActions, endActions become trailingActions, and bottomnav is
    // passed as bottomBar. A null bottomnav is forwarded as null.
    app.ui.topappbar.TopBar(
        modifier = modifier,
        title = title,
        alignment = headerAlignment,
        leadingActions = startActions,
        trailingActions = endActions,
        titleTextStyle = titleTextStyle,
        bottomBar = bottomnav,
        content = content,
    )
}
