package app.ui.topappbar

import androidx.annotation.DrawableRes

/** Actions of the app bar, in the app's top-bar action type ([TopBarConfig]). */
object AppBarAction {

    /** An icon button showing the drawable [iconRes]. */
    fun Icon(
        @DrawableRes iconRes: Int,
        contentDescription: String?,
        onClick: () -> Unit,
    ): TopBarConfig = TopBarConfig.IconAction(
        iconResId = iconRes,
        contentDescription = contentDescription,
        onClick = onClick,
    )
}
