package app.qrscanner

/**
 * The scanner screen's state: where the screen is ([screenState], which the activity reads as the
 * camera permission's state), whether the tap-to-pay option is offered, and the analyzer's last
 * result (its state and the text it read).
 */
data class ScannerUiState(
    val screenState: ScreenState = ScreenState.Loading,
    val isTap2PayFlagEnabled: Boolean = false,
    val scannerResult: Pair<ScannerState, String>? = null,
) {
    /** The camera permission's state, as the activity reads it. */
    val permissionState: ScreenState get() = screenState

    /** The analyzer's last result, as the screen reads it. */
    val scannerState: Pair<ScannerState, String>? get() = scannerResult

    /** Whether the tap-to-pay option is offered, as the screen reads it. */
    val tap2PayIsEnabled: Boolean get() = isTap2PayFlagEnabled
}
