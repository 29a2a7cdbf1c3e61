/*
 * Lays out the scanner overlay as a vertical chain inside a ConstraintLayout: the top bar, then
 * the scan label below it, then the scanner box below the label. All three are centred
 * horizontally. Each constraint object is remembered against the reference and margin it reads, so
 * it is rebuilt only when one of those changes. After composing, the content tells the caller when
 * the layout's helpers have changed.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.qrscanner.ScanEvent
import app.lib.resources4.R.DimenRes

@Composable
private inline fun OverlayConstraintLayoutContent(
    parentScope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    context: Context,
    noinline onEvent: (ScanEvent) -> Unit,
) {
    // The hash is captured before reset and composition so that the check at the end can see
    // whether composing this content altered the helpers.
    val helpersHashCode = parentScope.helpersHashCode
    with(parentScope) {
        // Clears what the previous composition recorded, so references and constraints do not pile
        // up across recompositions.
        reset()
        val (topBar, scanLabel, scannerBox) = createRefs()
        val topBarMargin = dimensionResource(DimenRes.margin_xs)
        val topBarConstraints = remember(topBarMargin) {
            TopBarConstraints(topBarMargin = topBarMargin)
        }
        QRScannerTopBar(context, onEvent, Modifier.constrainAs(topBar, topBarConstraints))

        val scanLabelTopMargin = dimensionResource(DimenRes.margin_md)
        val scanLabelConstraints = remember(topBar, scanLabelTopMargin) {
            ScanLabelConstraints(topBar = topBar, scanLabelTopMargin = scanLabelTopMargin)
        }
        QRScanLabel(context, Modifier.constrainAs(scanLabel, scanLabelConstraints))

        val scannerBoxTopMargin = dimensionResource(DimenRes.margin_xxxs)
        val scannerBoxConstraints = remember(scanLabel, scannerBoxTopMargin) {
            ScannerBoxConstraints(scanLabel = scanLabel, scannerBoxTopMargin = scannerBoxTopMargin)
        }
        QRScannerBox(Modifier.constrainAs(scannerBox, scannerBoxConstraints))
    }
    // Notify the layout when the helpers changed during this composition
    if (parentScope.helpersHashCode != helpersHashCode) {
        onHelpersChanged()
    }
}
