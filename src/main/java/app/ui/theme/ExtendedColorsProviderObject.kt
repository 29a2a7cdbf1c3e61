package app.ui.theme

/** The light and dark extended schemes of ExtendedColorsProvider.kt, as AppTheme reads them. */
object ExtendedColorsProvider {
    fun extendedColorsLight(): AppColorScheme = getExtendedColorsLight()

    fun extendedColorsDark(): AppColorScheme = getExtendedColorsDark()
}
