package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colors of one color family: a base and the color drawn on it, and the same pair for
 * surfaces, borders and backgrounds. A null role falls back to the Material color scheme.
 */
@Immutable
data class ColorRoles(
    val base: Color? = null,
    val onBase: Color? = null,
    val surface: Color? = null,
    val onSurface: Color? = null,
    val border: Color? = null,
    val onBorder: Color? = null,
    val background: Color? = null,
    val onBackground: Color? = null,
)
