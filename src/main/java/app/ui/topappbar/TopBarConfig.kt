package app.ui.topappbar

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An action of a top bar: an icon button ([IconAction]) or a text button with an optional icon
 * ([TextAction]). [AppBarAction] and [ActionButtonData] build them from the shorter forms the
 * screens use.
 */
sealed class TopBarConfig {

    /** An icon button: [imageVector] when given, else the drawable [iconResId]. */
    data class IconAction(
        val imageVector: ImageVector? = null,
        @DrawableRes val iconResId: Int = 0,
        val contentDescription: String? = null,
        val onClick: () -> Unit,
        val enabled: Boolean = true,
        val tint: Color? = null,
        val showCircleBackground: Boolean = false,
    ) : TopBarConfig()

    /** A text button, with an icon before the label when [iconResId] is given. */
    data class TextAction(
        val label: String,
        @DrawableRes val iconResId: Int? = null,
        val onClick: () -> Unit,
        val enabled: Boolean = true,
        val tint: Color? = null,
        val textColor: Color? = null,
    ) : TopBarConfig()

    companion object {
        /** An icon button showing the drawable [icon]. */
        fun AppBarAction(
            @DrawableRes icon: Int,
            contentDescription: String?,
            onClick: () -> Unit,
            tint: Color? = null,
        ): TopBarConfig = IconAction(
            iconResId = icon,
            contentDescription = contentDescription,
            onClick = onClick,
            tint = tint,
        )

        /** An icon button showing the vector [icon]. */
        fun AppBarAction(
            icon: ImageVector,
            contentDescription: String?,
            onClick: () -> Unit,
            enabled: Boolean = true,
            tint: Color? = null,
        ): TopBarConfig = IconAction(
            imageVector = icon,
            contentDescription = contentDescription,
            onClick = onClick,
            enabled = enabled,
            tint = tint,
        )

        /** An icon button showing the vector [icon], announced by its [label]. */
        fun AppBarAction(
            label: String,
            icon: ImageVector,
            enabled: Boolean = true,
            onClick: () -> Unit,
        ): TopBarConfig = IconAction(
            imageVector = icon,
            contentDescription = label,
            onClick = onClick,
            enabled = enabled,
        )

        /** A text button labelled [text] with the drawable [icon] before it. */
        fun ActionButtonData(
            text: String,
            @DrawableRes icon: Int,
            onClick: () -> Unit,
        ): TopBarConfig = TextAction(label = text, iconResId = icon, onClick = onClick)
    }
}
