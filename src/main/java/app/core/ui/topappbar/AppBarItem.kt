package app.core.ui.topappbar

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.ui.topappbar.TopBarConfig

/** Items of the top bar, in the app's top-bar action type ([TopBarConfig]). */
object AppBarItem {

    /** An icon button showing the drawable [drawableId], announced by its [label]. */
    fun AppBarAction(
        @DrawableRes drawableId: Int,
        label: String?,
        onClick: () -> Unit,
        tint: Color? = null,
    ): TopBarConfig = TopBarConfig.IconAction(
        iconResId = drawableId,
        contentDescription = label,
        onClick = onClick,
        tint = tint,
    )
}
