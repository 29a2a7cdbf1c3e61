package unnamed

import app.qrscanner.ScanEvent

/**
 * The scanner sheet's tap-to-pay option: closes the sheet, then asks to add a contactless card
 * instead of scanning ([ScanEvent.Empty], a result without a code).
 */
suspend fun contactlessPaymentAction(dismissSheet: suspend () -> Unit, onScanEvent: (ScanEvent) -> Unit) {
    dismissSheet()
    onScanEvent(ScanEvent.Empty)
}

/**
 * The scanner sheet's website option: closes the sheet, then asks for the online redeem path
 * ([ScanEvent.Other]).
 */
suspend fun websiteAction(dismissSheet: suspend () -> Unit, onScanEvent: (ScanEvent) -> Unit) {
    dismissSheet()
    onScanEvent(ScanEvent.Other)
}
