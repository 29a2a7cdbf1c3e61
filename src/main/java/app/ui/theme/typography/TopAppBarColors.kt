/*
 * Takes the top app bar colors from the color scheme of the theme passed in.
 */
package app.ui.theme.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * The container is surface whether scrolled or not, so the bar keeps one tint on scroll. The title
 * and both icon slots use onSurface.
 */
@Composable
fun topAppBarColors(theme: MaterialTheme): TopAppBarColors = TopAppBarDefaults
    .topAppBarColors(
        scrolledContainerColor = theme.colorScheme.surface,
        containerColor = theme.colorScheme.surface,
        titleContentColor = theme.colorScheme.onSurface,
        actionIconContentColor = theme.colorScheme.onSurface,
        navigationIconContentColor=theme.colorScheme.onSurface,
    )
