/*
 * Pins an element to the parent's start with no margin. Because both its top and bottom are linked
 * to the parent, it is centred vertically.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

private object MenuItemStartTopBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
