/*
 * Gives its content the ambient font scale clamped to a range, with pixel density unchanged, by
 * providing a rebuilt Density to everything inside.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import kotlin.ranges.coerceIn

@Composable
fun ProvideClampedFontScale(
    minFontScale: Float = 1.0f,
    maxFontScale: Float = 1.15f,
    content: @Composable () -> Unit
) {
    val current = LocalDensity.current
    // Rebuilt only when the ambient density or a bound changes; with defaults, a scale of 1.3
    // becomes 1.15 and 0.85 becomes 1.0.
    val clamped = remember(current, minFontScale, maxFontScale) {
        Density(
            density = current.density,
            fontScale = current.fontScale.coerceIn(minFontScale, maxFontScale)
        )
    }

    CompositionLocalProvider(
        LocalDensity provides clamped,
        content = content
    )
}
