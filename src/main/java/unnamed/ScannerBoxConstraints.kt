/*
 * Centres the scanner box horizontally in the parent and places its top a margin below the scan
 * label's bottom. The box is the last element in the top bar, label and box chain.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScannerBoxConstraints(
    private val scanLabel: ConstrainedLayoutReference,
    private val scannerBoxTopMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(scanLabel.bottom, margin = scannerBoxTopMargin)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
