package app.mobile.common

import androidx.compose.runtime.Composable
import app.session.ui.MenuItem

/** A menu row: [label] with the [navIconResId] icon at its end; a tap calls [onClick]. */
@Composable
fun MenuItemRow(label: String, onClick: () -> Unit, navIconResId: Int) =
    MenuItem(text = label, action = onClick, iconResId = navIconResId)
