/*
 * Reads every Material colour role out of one baseline light scheme and one baseline dark scheme
 * and exposes each as a flat constant, with the dark one under the same name plus the suffix Dark.
 * All the values are fixed once, when the object is first touched, and never change after that.
 */
package app.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The colour of each Material role in the light scheme and (suffix Dark) the dark scheme. The
 * brand's own token values are not among the sources: each takes Material 3's baseline value for
 * its role.
 */
object ColorTokens {
    /**
     * Built with no arguments, so every role holds the library default. It and dark must stay
     * above the tokens, because object properties are initialised in declaration order and each
     * token reads one of them.
     */
    private val light = lightColorScheme()
    /**
     * The same for the dark scheme; for example, OnSurfaceDark equals darkColorScheme().onSurface.
     */
    private val dark = darkColorScheme()

    /**
     * Tokens run in alphabetical order of name, so a light token and its Dark twin are not always
     * next to each other (ErrorDark comes after ErrorContainerDark).
     */
    val Background: Color = light.background
    val BackgroundDark: Color = dark.background
    val Error: Color = light.error
    val ErrorContainer: Color = light.errorContainer
    val ErrorContainerDark: Color = dark.errorContainer
    val ErrorDark: Color = dark.error
    val InverseOnSurface: Color = light.inverseOnSurface
    val InverseOnSurfaceDark: Color = dark.inverseOnSurface
    val InversePrimary: Color = light.inversePrimary
    val InversePrimaryDark: Color = dark.inversePrimary
    val InverseSurface: Color = light.inverseSurface
    val InverseSurfaceDark: Color = dark.inverseSurface
    val OnBackground: Color = light.onBackground
    val OnBackgroundDark: Color = dark.onBackground
    val OnError: Color = light.onError
    val OnErrorContainer: Color = light.onErrorContainer
    val OnErrorContainerDark: Color = dark.onErrorContainer
    val OnErrorDark: Color = dark.onError
    val OnPrimary: Color = light.onPrimary
    val OnPrimaryContainer: Color = light.onPrimaryContainer
    val OnPrimaryContainerDark: Color = dark.onPrimaryContainer
    val OnPrimaryDark: Color = dark.onPrimary
    val OnSecondary: Color = light.onSecondary
    val OnSecondaryContainer: Color = light.onSecondaryContainer
    val OnSecondaryContainerDark: Color = dark.onSecondaryContainer
    val OnSecondaryDark: Color = dark.onSecondary
    val OnSurface: Color = light.onSurface
    val OnSurfaceDark: Color = dark.onSurface
    val OnSurfaceVariant: Color = light.onSurfaceVariant
    val OnSurfaceVariantDark: Color = dark.onSurfaceVariant
    val OnTertiary: Color = light.onTertiary
    val OnTertiaryContainer: Color = light.onTertiaryContainer
    val OnTertiaryContainerDark: Color = dark.onTertiaryContainer
    val OnTertiaryDark: Color = dark.onTertiary
    val Outline: Color = light.outline
    val OutlineDark: Color = dark.outline
    val OutlineVariant: Color = light.outlineVariant
    val OutlineVariantDark: Color = dark.outlineVariant
    /**
     * Primary and the other key roles are copied from the light scheme, so passing them back into
     * lightColorScheme gives the same scheme as its defaults.
     */
    val Primary: Color = light.primary
    val PrimaryContainer: Color = light.primaryContainer
    val PrimaryContainerDark: Color = dark.primaryContainer
    val PrimaryDark: Color = dark.primary
    val Scrim: Color = light.scrim
    val ScrimDark: Color = dark.scrim
    val Secondary: Color = light.secondary
    val SecondaryContainer: Color = light.secondaryContainer
    val SecondaryContainerDark: Color = dark.secondaryContainer
    val SecondaryDark: Color = dark.secondary
    /**
     * Surface and SurfaceDark are split by the twelve SurfaceBright and SurfaceContainer tokens
     * that sort between them.
     */
    val Surface: Color = light.surface
    val SurfaceBright: Color = light.surfaceBright
    val SurfaceBrightDark: Color = dark.surfaceBright
    val SurfaceContainer: Color = light.surfaceContainer
    val SurfaceContainerDark: Color = dark.surfaceContainer
    val SurfaceContainerHigh: Color = light.surfaceContainerHigh
    val SurfaceContainerHighDark: Color = dark.surfaceContainerHigh
    val SurfaceContainerHighest: Color = light.surfaceContainerHighest
    val SurfaceContainerHighestDark: Color = dark.surfaceContainerHighest
    val SurfaceContainerLow: Color = light.surfaceContainerLow
    val SurfaceContainerLowDark: Color = dark.surfaceContainerLow
    val SurfaceContainerLowest: Color = light.surfaceContainerLowest
    val SurfaceContainerLowestDark: Color = dark.surfaceContainerLowest
    val SurfaceDark: Color = dark.surface
    val SurfaceDim: Color = light.surfaceDim
    val SurfaceDimDark: Color = dark.surfaceDim
    val SurfaceVariant: Color = light.surfaceVariant
    val SurfaceVariantDark: Color = dark.surfaceVariant
    val Tertiary: Color = light.tertiary
    val TertiaryContainer: Color = light.tertiaryContainer
    val TertiaryContainerDark: Color = dark.tertiaryContainer
    /**
     * Any role that is added to the schemes needs a light line and a Dark line here before it has
     * a token.
     */
    val TertiaryDark: Color = dark.tertiary
}
