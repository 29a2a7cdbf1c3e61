package app.qrscanner

/** The camera analyzer's state with each result: still [Scanning], or [Stopped] on a barcode. */
enum class ScannerState {
    Scanning,
    Stopped,
}
