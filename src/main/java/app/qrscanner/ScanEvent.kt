package app.qrscanner

/**
 * What the scanner screen asks for: leave ([Back]), finish with the scan ([DataEvent]), or, from
 * the options sheet, the redeem paths without a code ([Empty], [Other]). Not sealed: the view model
 * acts on some events only.
 */
interface ScanEvent {
    data object Back : ScanEvent

    class DataEvent : ScanEvent

    data object Empty : ScanEvent

    data object Other : ScanEvent
}
