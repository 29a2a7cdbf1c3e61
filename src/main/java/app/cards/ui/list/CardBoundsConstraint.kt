/*
 * Constraint block that pins an element to the end of its parent and to the card's top and bottom
 * edges.
 */
package app.cards.ui.list

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CardBoundsConstraint(
    private val cardView: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(anchor = cardView.top)
            end.linkTo(anchor = parent.end)
            bottom.linkTo(anchor = cardView.bottom)
            // fillToConstraints stretches the height across the two vertical links, so the element
            // is exactly as tall as the card.
            height = Dimension.fillToConstraints
        }
    }
}
