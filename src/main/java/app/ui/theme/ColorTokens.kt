package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The color values behind the Material roles of AppTheme's light and dark schemes. The primary
 * pair follows the app's colorPrimaryCustom / colorPrimaryVariant resources; the other roles keep
 * the Material baseline values.
 */
object ColorTokens {
    val Primary = Color(0xFF1565C0)
    val OnPrimary = Color(0xFFFFFFFF)
    val PrimaryContainer = Color(0xFFD3E3FD)
    val OnPrimaryContainer = Color(0xFF0D47A1)
    val InversePrimary = Color(0xFFA8C7FA)
    val Secondary = Color(0xFF625B71)
    val OnSecondary = Color(0xFFFFFFFF)
    val SecondaryContainer = Color(0xFFE8DEF8)
    val OnSecondaryContainer = Color(0xFF1D192B)
    val Tertiary = Color(0xFF7D5260)
    val OnTertiary = Color(0xFFFFFFFF)
    val TertiaryContainer = Color(0xFFFFD8E4)
    val OnTertiaryContainer = Color(0xFF31111D)
    val Background = Color(0xFFFFFFFF)
    val OnBackground = Color(0xFF1C1B1F)
    val Surface = Color(0xFFFFFFFF)
    val OnSurface = Color(0xFF1C1B1F)
    val SurfaceVariant = Color(0xFFF5F5F5)
    val OnSurfaceVariant = Color(0xFF49454F)
    val InverseSurface = Color(0xFF313033)
    val InverseOnSurface = Color(0xFFF4EFF4)
    val Error = Color(0xFFB3261E)
    val OnError = Color(0xFFFFFFFF)
    val ErrorContainer = Color(0xFFF9DEDC)
    val OnErrorContainer = Color(0xFF410E0B)
    val Outline = Color(0xFF79747E)
    val OutlineVariant = Color(0xFFCAC4D0)
    val Scrim = Color(0xFF000000)
    val SurfaceBright = Color(0xFFFFFFFF)
    val SurfaceDim = Color(0xFFDED8E1)
    val SurfaceContainer = Color(0xFFF3EDF7)
    val SurfaceContainerHigh = Color(0xFFECE6F0)
    val SurfaceContainerHighest = Color(0xFFE6E0E9)
    val SurfaceContainerLow = Color(0xFFF7F2FA)
    val SurfaceContainerLowest = Color(0xFFFFFFFF)

    val PrimaryDark = Color(0xFFA8C7FA)
    val OnPrimaryDark = Color(0xFF062E6F)
    val PrimaryContainerDark = Color(0xFF0D47A1)
    val OnPrimaryContainerDark = Color(0xFFD3E3FD)
    val InversePrimaryDark = Color(0xFF1565C0)
    val SecondaryDark = Color(0xFFCCC2DC)
    val OnSecondaryDark = Color(0xFF332D41)
    val SecondaryContainerDark = Color(0xFF4A4458)
    val OnSecondaryContainerDark = Color(0xFFE8DEF8)
    val TertiaryDark = Color(0xFFEFB8C8)
    val OnTertiaryDark = Color(0xFF492532)
    val TertiaryContainerDark = Color(0xFF633B48)
    val OnTertiaryContainerDark = Color(0xFFFFD8E4)
    val BackgroundDark = Color(0xFF1C1B1F)
    val OnBackgroundDark = Color(0xFFE6E1E5)
    val SurfaceDark = Color(0xFF1C1B1F)
    val OnSurfaceDark = Color(0xFFE6E1E5)
    val SurfaceVariantDark = Color(0xFF49454F)
    val OnSurfaceVariantDark = Color(0xFFCAC4D0)
    val InverseSurfaceDark = Color(0xFFE6E1E5)
    val InverseOnSurfaceDark = Color(0xFF313033)
    val ErrorDark = Color(0xFFF2B8B5)
    val OnErrorDark = Color(0xFF601410)
    val ErrorContainerDark = Color(0xFF8C1D18)
    val OnErrorContainerDark = Color(0xFFF9DEDC)
    val OutlineDark = Color(0xFF938F99)
    val OutlineVariantDark = Color(0xFF49454F)
    val ScrimDark = Color(0xFF000000)
    val SurfaceBrightDark = Color(0xFF3B383E)
    val SurfaceDimDark = Color(0xFF141218)
    val SurfaceContainerDark = Color(0xFF211F26)
    val SurfaceContainerHighDark = Color(0xFF2B2930)
    val SurfaceContainerHighestDark = Color(0xFF36343B)
    val SurfaceContainerLowDark = Color(0xFF1D1B20)
    val SurfaceContainerLowestDark = Color(0xFF0F0D13)
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The colour of each Material role in the light scheme and (suffix Dark) the dark scheme. The
 * brand's own token values are not among the sources: each takes Material 3's baseline value for
 * its role.
 */
object ColorTokens {
    private val light = lightColorScheme()
    private val dark = darkColorScheme()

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
    val TertiaryDark: Color = dark.tertiary
}
