package app.ui.theme.typography

/*
 * The text-style objects that screens import under other names; each is AppTypography, which
 * holds every one of the styles they call.
 */
typealias SheetTypography = AppTypography
typealias CardTypography = AppTypography
typealias MenuTypography = AppTypography
typealias AuthTextStyles = AppTypography
typealias AuthTypography = AppTypography
typealias TypographyStyles = AppTypography
typealias CommTypography = AppTypography
typealias TypographyTokens = AppTypography
typealias AppTextStyles = AppTypography
typealias ButtonTypography = AppTypography
typealias TextStyles = AppTypography
typealias TopBarTypography = AppTypography
typealias SubtitleTypography = AppTypography
