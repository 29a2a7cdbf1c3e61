package app.ui.theme

/** Which pair of a ColorRoles family a button's text color follows (see buttonColors). */
enum class ColorRole {
    Base,
    Surface,
    Border,
    Background,
}
