package app.ui.theme

/** Which pair of a [ColorRoles] family a component is drawn with. */
enum class ColorRole {
    Base,
    Surface,
    Border,
    Background,
}
