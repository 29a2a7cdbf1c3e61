package app.ui.theme

import androidx.compose.runtime.Composable

/** buttonColors of ButtonColorsDefaults.kt, taking a whole color family as the base. */
object ButtonColorsDefaults {
    @Composable
    fun buttonColors(baseColor: ColorRoles): ButtonColors2 = app.ui.theme.buttonColors(roles = baseColor)
}
