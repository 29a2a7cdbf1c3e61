package app.shared.components.topbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.typography.AppTypography
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.TopBarConfig

/** Actions of the header, in the app's top-bar action type ([TopBarConfig]). */
object HeaderAction {

    /** An icon button showing the drawable [rid]. */
    fun IconAction(
        @DrawableRes rid: Int,
        contentDescription: String?,
        onClick: () -> Unit,
        tint: Color? = null,
    ): TopBarConfig = TopBarConfig.IconAction(
        iconResId = rid,
        contentDescription = contentDescription,
        onClick = onClick,
        tint = tint,
    )
}

/**
 * The app's screen scaffold ([app.ui.topappbar.TopBar]) with [headerActions] at the start of the
 * bar, before the [title].
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    headerAlignment: HeaderAlignment = HeaderAlignment.Regular,
    headerActions: List<TopBarConfig> = emptyList(),
    titleTextStyle: TextStyle = AppTypography.header1TitleTextStyle(),
    content: @Composable (PaddingValues) -> Unit,
) {
    app.ui.topappbar.TopBar(
        modifier = modifier,
        title = title,
        alignment = headerAlignment,
        leadingActions = headerActions,
        titleTextStyle = titleTextStyle,
        content = content,
    )
}
