package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Default extended colors for light theme.
 * Organized by color role with base color and its variants.
 */
private val ExtendedColorsLight = AppColorScheme(
    // Red
    red = createColorRoles(
        base = Color(0xFFB3261E),
        onBase = Color(0xFFFFFFFF)
    ),
    // Yellow
    yellow = createColorRoles(
        base = Color(0xFFFFE629),
        onBase = Color.Black
    ),
    // Green
    green = createColorRoles(
        base = Color(0xFF015342),
        onBase = Color(0xFFFFFFFF)
    ),
    // Blue
    blue = createColorRoles(
        base = Color(0xFF2096F3),
        onBase = Color(0xFFFFFFFF)
    ),
    // Secondary
    secondary = createColorRoles(
        base = Color(0x0D00BFA5),
        onBase = Color(0xFF005E4F),
        border = Color(0x4D00BFA5),
    ),
    // Neutral
    neutral = createColorRoles(
        base = Color(0x0DFBC02D),
        onBase = Color(0xFF6B5000),
        border = Color(0x4DFBC02D),
    ),
    // Neutral 90
    neutral90 = createColorRoles(
        base = Color(0x0DFBC02D),
        onBase = Color(0xFF6B5000),
        border = Color(0x4DFBC02D),
    )
)

/**
 * Default extended colors for dark theme.
 * Organized by color role with base color and its variants.
 */
private val ExtendedColorsDark = AppColorScheme(
    // Red
    red = createColorRoles(
        base = Color(0xFFF44336),
        onBase = Color(0xFFFFFFFF)
    ),
    // Yellow
    yellow = createColorRoles(
        base = Color(0xFFFFE629),
        onBase = Color.Black
    ),
    // Green

    green = createColorRoles(
        base = Color(0xFF66EFC2),
        onBase = Color.Black
    ),
    // Blue

    blue = createColorRoles(
        base = Color(0xFF93C5FD),
        onBase = Color(0xFF00244A)
    ),
    // Secondary
    secondary = createColorRoles(
        base = Color(0x0D4DB6A5),
        onBase = Color(0xFF4DB6A5),
        border = Color(0xFF4DB6A5)
    ),
    // Neutral
    neutral = createColorRoles(
        base = Color(0x0DC1A451),
        onBase = Color(0xFFC1A451),
        border = Color(0x4DC1A451),
    ),
    // Neutral 90
    neutral90 = createColorRoles(
        base = Color(0x0DC1A451),
        onBase = Color(0xFFC1A451),
        border = Color(0x4DC1A451),
    ),
)

/**
 * A static local recomposes the whole subtree under a provider when its value changes, rather than
 * only the readers. Without a provider, reads get the light scheme.
 */
val LocalExtendedColors =
    staticCompositionLocalOf<AppColorScheme> { ExtendedColorsLight }

// Static accessors for the light and dark extended colors
fun getExtendedColorsLight() = ExtendedColorsLight
fun getExtendedColorsDark() = ExtendedColorsDark

/**
 * Returns the extended colors currently provided through LocalExtendedColors.
 */
@Composable
fun MaterialTheme.currentExtendedColors(): AppColorScheme {
    // Returns the nearest provided scheme. The MaterialTheme receiver only scopes the call and is
    // not read.
    return LocalExtendedColors.current
}

/**
 * Helper function to create ColorRoles with default values.
 * Simplifies ColorScheme creation by allowing smart defaults.
 */
fun createColorRoles(
    base: Color,
    onBase: Color,
    surface: Color = base,
    onSurface: Color = onBase,
    border: Color = base,
    onBorder: Color = onBase,
    background: Color = surface,
    onBackground: Color = onSurface,
): ColorRoles {
    // Defaults chain, so background falls back to surface, which falls back to base.
    // createColorRoles(base = b, onBase = o) gives b to every color and o to every "on" color. A
    // border passed alone changes only border and onBorder stays onBase.
    return ColorRoles(
        base = base,
        onBase = onBase,
        surface = surface,
        onSurface = onSurface,
        border = border,
        onBorder = onBorder,
        background = background,
        onBackground = onBackground,
    )
}
