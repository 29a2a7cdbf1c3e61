/*
 * Suspends until the scaffold's bottom sheet has settled in its partially expanded state.
 */
package unnamed

import androidx.compose.material3.BottomSheetScaffoldState

private suspend fun expandBottomSheetPartially(scaffoldState: BottomSheetScaffoldState) {
    scaffoldState.bottomSheetState.partialExpand()
}
