package app.ui.topappbar

/** Where a top bar puts its title: at the start, after the navigation icon, or centred. */
enum class HeaderAlignment {
    Regular,
    CenterAligned,
}
