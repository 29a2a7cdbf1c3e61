/*
 * Builds a NavigationItemColors bundle from the current MaterialTheme, and callers can override
 * any of the four colors.
 */
package app.ui.theme.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Defaults para tus items de navegación
object NavigationItemColorsDefaults {
    /**
     * Must run inside composition because the defaults read MaterialTheme.colorScheme. Selected
     * items get a primary fill with onPrimary content, and unselected ones stay transparent with
     * primary content.
     */
    @Composable
    fun colors(
        selectedContainerColor: Color = MaterialTheme.colorScheme.primary,
        unselectedContainerColor: Color = Color.Transparent,
        selectedContentColor: Color = MaterialTheme.colorScheme.onPrimary,
        unselectedContentColor: Color = MaterialTheme.colorScheme.primary
    ): NavigationItemColors = NavigationItemColors(
        selectedContainerColor = selectedContainerColor,
        unselectedContainerColor = unselectedContainerColor,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor
    )
}
