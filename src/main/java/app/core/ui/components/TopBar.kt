package app.core.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.TopBarConfig
import app.ui.theme.typography.AppTypography

/**
 * The app's screen scaffold ([app.ui.topappbar.TopBar]) for screens whose only actions lead off the
 * screen (such as back): [actions] sit at the start of the bar. Some screens name the alignment
 * [alignment] and the title style [titleTextStyle]; these default to [headerAlignment] and
 * [headerTextStyle].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    headerAlignment: HeaderAlignment = HeaderAlignment.Regular,
    headerTextStyle: TextStyle = AppTypography.header1TitleTextStyle(),
    actions: List<TopBarConfig> = emptyList(),
    onHeaderClick: () -> Unit = {},
    alignment: HeaderAlignment = headerAlignment,
    titleTextStyle: TextStyle = headerTextStyle,
    content: @Composable (PaddingValues) -> Unit,
) {
    app.ui.topappbar.TopBar(
        modifier = modifier,
        title = title,
        alignment = alignment,
        leadingActions = actions,
        titleTextStyle = titleTextStyle,
        onHeaderClick = onHeaderClick,
        content = content,
    )
}
