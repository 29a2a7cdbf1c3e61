package app.ui.theme

import androidx.compose.material3.Typography

/**
 * The Material type scale of the app's theme. Screens take their text styles from
 * app.ui.theme.typography.AppTypography; this scale serves the Material components themselves.
 */
val AppTypography: Typography = Typography()
