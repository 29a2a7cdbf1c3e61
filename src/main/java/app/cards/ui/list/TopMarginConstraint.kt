/*
 * Constraint block that links only the top edge to the parent's top, offset by the given margin,
 * and leaves every other edge to other constraints.
 */
package app.cards.ui.list

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

private class TopMarginConstraint(
    private val margin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(
                anchor = parent.top,
                margin = margin
            )
        }
    }
}
