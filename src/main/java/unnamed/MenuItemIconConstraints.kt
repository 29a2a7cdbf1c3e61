/*
 * Places a menu item's text beside its icon. The text starts a margin after the icon's end, is
 * centred vertically on the icon, and runs to the parent's end.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class MenuItemIconConstraints(
    private val icon: ConstrainedLayoutReference,
    private val startMargin: Dp,
    private val endMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(icon.end, margin = startMargin)
        constrainScope.top.linkTo(icon.top)
        constrainScope.bottom.linkTo(icon.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = endMargin)
        // fillToConstraints sizes the width to the gap between the start and end links instead of
        // to the content.
        constrainScope.width = Dimension.fillToConstraints
    }
}
