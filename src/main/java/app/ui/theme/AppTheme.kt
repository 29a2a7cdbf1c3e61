/*
 * Builds the app's Material 3 theme from two fixed color schemes, one light and one dark, each
 * made from token values. AppTheme uses one dark-mode flag to pick a scheme and a matching set of
 * extended colors. It publishes the extended colors through a composition local and passes the
 * chosen scheme and the shared typography to MaterialTheme, so content inside can read both the
 * standard and the extended colors.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Built once as a top-level value, so every recomposition reuses the same scheme object rather
 * than building a new one; each Material role takes the token of the same name.
 */
private val lightScheme =
    lightColorScheme(
        primary = ColorTokens.Primary,
        onPrimary = ColorTokens.OnPrimary,
        primaryContainer = ColorTokens.PrimaryContainer,
        onPrimaryContainer = ColorTokens.OnPrimaryContainer,
        inversePrimary = ColorTokens.InversePrimary,
        secondary = ColorTokens.Secondary,
        onSecondary = ColorTokens.OnSecondary,
        secondaryContainer = ColorTokens.SecondaryContainer,
        onSecondaryContainer = ColorTokens.OnSecondaryContainer,
        tertiary = ColorTokens.Tertiary,
        onTertiary = ColorTokens.OnTertiary,
        tertiaryContainer = ColorTokens.TertiaryContainer,
        onTertiaryContainer = ColorTokens.OnTertiaryContainer,
        background = ColorTokens.Background,
        onBackground = ColorTokens.OnBackground,
        surface = ColorTokens.Surface,
        onSurface = ColorTokens.OnSurface,
        surfaceVariant = ColorTokens.SurfaceVariant,
        onSurfaceVariant = ColorTokens.OnSurfaceVariant,
        inverseSurface = ColorTokens.InverseSurface,
        inverseOnSurface = ColorTokens.InverseOnSurface,
        error = ColorTokens.Error,
        onError = ColorTokens.OnError,
        errorContainer = ColorTokens.ErrorContainer,
        onErrorContainer = ColorTokens.OnErrorContainer,
        outline = ColorTokens.Outline,
        outlineVariant = ColorTokens.OutlineVariant,
        scrim = ColorTokens.Scrim,
        surfaceBright = ColorTokens.SurfaceBright,
        surfaceDim = ColorTokens.SurfaceDim,
        surfaceContainer = ColorTokens.SurfaceContainer,
        surfaceContainerHigh = ColorTokens.SurfaceContainerHigh,
        surfaceContainerHighest = ColorTokens.SurfaceContainerHighest,
        surfaceContainerLow = ColorTokens.SurfaceContainerLow,
        surfaceContainerLowest = ColorTokens.SurfaceContainerLowest,
    )

/**
 * Mirrors lightScheme role for role, using the Dark-suffixed token each time; a role added to one
 * scheme should also be added to the other, or the two modes will differ in which roles they set.
 */
private val darkScheme =
    darkColorScheme(
        primary = ColorTokens.PrimaryDark,
        onPrimary = ColorTokens.OnPrimaryDark,
        primaryContainer = ColorTokens.PrimaryContainerDark,
        onPrimaryContainer = ColorTokens.OnPrimaryContainerDark,
        inversePrimary = ColorTokens.InversePrimaryDark,
        secondary = ColorTokens.SecondaryDark,
        onSecondary = ColorTokens.OnSecondaryDark,
        secondaryContainer = ColorTokens.SecondaryContainerDark,
        onSecondaryContainer = ColorTokens.OnSecondaryContainerDark,
        tertiary = ColorTokens.TertiaryDark,
        onTertiary = ColorTokens.OnTertiaryDark,
        tertiaryContainer = ColorTokens.TertiaryContainerDark,
        onTertiaryContainer = ColorTokens.OnTertiaryContainerDark,
        background = ColorTokens.BackgroundDark,
        onBackground = ColorTokens.OnBackgroundDark,
        surface = ColorTokens.SurfaceDark,
        onSurface = ColorTokens.OnSurfaceDark,
        surfaceVariant = ColorTokens.SurfaceVariantDark,
        onSurfaceVariant = ColorTokens.OnSurfaceVariantDark,
        inverseSurface = ColorTokens.InverseSurfaceDark,
        inverseOnSurface = ColorTokens.InverseOnSurfaceDark,
        error = ColorTokens.ErrorDark,
        onError = ColorTokens.OnErrorDark,
        errorContainer = ColorTokens.ErrorContainerDark,
        onErrorContainer = ColorTokens.OnErrorContainerDark,
        outline = ColorTokens.OutlineDark,
        outlineVariant = ColorTokens.OutlineVariantDark,
        scrim = ColorTokens.ScrimDark,
        surfaceBright = ColorTokens.SurfaceBrightDark,
        surfaceDim = ColorTokens.SurfaceDimDark,
        surfaceContainer = ColorTokens.SurfaceContainerDark,
        surfaceContainerHigh = ColorTokens.SurfaceContainerHighDark,
        surfaceContainerHighest = ColorTokens.SurfaceContainerHighestDark,
        surfaceContainerLow = ColorTokens.SurfaceContainerLowDark,
        surfaceContainerLowest = ColorTokens.SurfaceContainerLowestDark,
    )

/**
 * darkTheme defaults to the system setting, read during composition; passing true or false forces
 * one mode whatever the system says, for example in previews.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // The scheme and the extended colors below key off the same flag, so a screen never gets light
    // Material colors with dark extended colors or the reverse.
    val colorScheme = if (darkTheme) darkScheme else lightScheme
    val extended =
        if (darkTheme) {
            getExtendedColorsDark()
        } else {
            getExtendedColorsLight()
        }

    // The provider wraps MaterialTheme, so the content, and anything MaterialTheme composes around
    // it, can read LocalExtendedColors in the same scope as the Material colors.
    CompositionLocalProvider(
        LocalExtendedColors provides extended,
    ) {
        // Typography stays the same in both modes; only the colors change with darkTheme.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = AppTypography,
            content = content,
        )
    }
}
