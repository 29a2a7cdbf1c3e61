/*
 * Centres the scan label horizontally in the parent and places its top a margin below the top
 * bar's bottom. ScannerBoxConstraints then places the box relative to this label.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScanLabelConstraints(
    private val topBar: ConstrainedLayoutReference,
    private val scanLabelTopMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(topBar.bottom, margin = scanLabelTopMargin)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
