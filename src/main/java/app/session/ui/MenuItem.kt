package app.session.ui

import app.session.resources.R

/** One entry of a menu: its label, what a tap does and the icon at its end. */
data class MenuItem(
    val label: String,
    val onClick: () -> Unit,
    val navIconResId: Int = R.drawable.ic_arrow_menu,
)
