package app.ui.theme

import androidx.compose.runtime.Immutable

/**
 * The app's colors beyond the Material scheme, one ColorRoles family per named color, provided
 * through LocalExtendedColors. The transaction status colors are families of the same scheme.
 */
@Immutable
data class AppColorScheme(
    val red: ColorRoles,
    val yellow: ColorRoles,
    val green: ColorRoles,
    val blue: ColorRoles,
    val secondary: ColorRoles,
    val neutral: ColorRoles,
    val neutral90: ColorRoles,
) {
    val transactionCompleted: ColorRoles get() = green
    val transactionDeclined: ColorRoles get() = red
    val transactionPending: ColorRoles get() = yellow
}
