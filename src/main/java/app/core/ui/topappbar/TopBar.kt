/*
 * Builds the shared scaffold with an optional back arrow placed ahead of the caller's leading
 * actions. The arrow exists only when a back handler is supplied. No title style or header click
 * is passed, so those take the shared composable's own handling.
 */
package app.core.ui.topappbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.TopBarConfig

/**
 * The app's screen scaffold ([app.ui.topappbar.TopBar]) with actions at both ends: a back arrow
 * when [onBackClick] is given, then [leadingActions], before the title; [actions] after it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    headerAlignment: HeaderAlignment = HeaderAlignment.Regular,
    leadingActions: List<TopBarConfig> = emptyList(),
    actions: List<TopBarConfig> = emptyList(),
    onBackClick: (() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The back action exists only if onBackClick is non-null; it calls that handler directly.
    val backAction = onBackClick?.let {
        // The auto-mirrored arrow points right in right-to-left layouts, so the icon does not need
        // to be picked per locale.
        TopBarConfig.IconAction(imageVector = Icons.AutoMirrored.Filled.ArrowBack, onClick = it)
    }
    // listOfNotNull yields zero or one item, so the arrow always comes first. For example, a back
    // handler plus leadingActions [Search] gives [back, Search]; no handler gives just [Search].
    app.ui.topappbar.TopBar(
        modifier = modifier,
        title = title,
        alignment = headerAlignment,
        leadingActions = listOfNotNull(backAction) + leadingActions,
        trailingActions = actions,
        content = content,
    )
}
