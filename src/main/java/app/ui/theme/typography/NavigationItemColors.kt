package app.ui.theme.typography

import androidx.compose.ui.graphics.Color

// Colores propios para los “ítems” de navegación.
data class NavigationItemColors(
    val selectedContainerColor: Color,
    val unselectedContainerColor: Color,
    val selectedContentColor: Color,
    val unselectedContentColor: Color
)
