package app.ui.topappbar

/** Where a top bar puts its title: after the navigation icon, or centred. */
sealed interface HeaderAlignment {
    data object Regular : HeaderAlignment

    data object CenterAligned : HeaderAlignment
}
