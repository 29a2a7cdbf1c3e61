package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Creates ButtonColors from role with optional overrides.
 * If a parameter is not provided, it will be extracted from the role,
 * falling back to the Material color scheme when the role has none.
 */
@Composable
fun buttonColors(
    roles: ColorRoles,
    base: Color? = null,
    background: Color? = null,
    surface: Color? = null,
    text: Color? = null,
    border: Color? = null,
    role: ColorRole = ColorRole.Base,
): ButtonColors2 {
    val appColors = MaterialTheme.colorScheme
    val baseFromRole = roles.base
    val backgroundFromRole = roles.background
    val surfaceFromRole = roles.surface
    val borderFromRole = roles.border
    // Text follows the chosen role. For Background it falls back to onBase when onBackground is
    // null.
    val textFromRole = when (role) {
        ColorRole.Base -> roles.onBase
        ColorRole.Surface -> roles.onSurface
        ColorRole.Border -> roles.onBorder
        ColorRole.Background -> roles.onBackground ?: roles.onBase
    }

    // Explicit arguments win over role values. Null means "not given", so an argument cannot clear
    // a role color.
    val finalBase = base ?: baseFromRole
    val finalBackground = background ?: backgroundFromRole
    val finalSurface = surface ?: surfaceFromRole
    val finalText = text ?: textFromRole
    val finalBorder = border ?: borderFromRole

    // Material scheme colors apply only when both argument and role are null. For example, no
    // border anywhere gives outlineVariant. Hover, pressed and disabled stay Unspecified.
    return ButtonColors2(
        baseColor = finalBase ?: appColors.primary,
        backgroundColor = finalBackground
            ?: appColors.background,
        textColor = finalText ?: appColors.onSurface,
        surfaceColor = finalSurface
            ?: appColors.surfaceVariant,
        borderColor = finalBorder
            ?: appColors.outlineVariant
    )
}
