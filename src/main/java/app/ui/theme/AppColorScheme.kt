package app.ui.theme

import androidx.compose.runtime.Immutable

/** The app's colour families beyond the Material scheme, each with its roles (see ExtendedColorsProvider). */
@Immutable
data class AppColorScheme(
    val red: ColorRoles,
    val yellow: ColorRoles,
    val green: ColorRoles,
    val blue: ColorRoles,
    val neutral: ColorRoles,
    val neutral90: ColorRoles,
    val secondary: ColorRoles,
)
