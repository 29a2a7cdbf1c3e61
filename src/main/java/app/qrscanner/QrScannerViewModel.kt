/*
 * Holds the UI state and one-off events for a QR scanning screen. A StateFlow of ScannerUiState
 * carries the Tap2Pay flag, the permission-driven screen state and the latest scan result, and
 * every change goes through update with copy so the other fields are kept. A SharedFlow forwards
 * ScanEvents to the screen, logging some kinds first. The flag is collected from init for the view
 * model's lifetime, while the permission and scan callbacks change state at once without a
 * coroutine.
 */
package app.qrscanner

import androidx.lifecycle.viewModelScope
import app.core2.Tap2PayFlag
import app.flags.usecase.FeatureFlagManager
import app.analytics.factory.AnalyticsErrorLogger
import app.session.ui.RiskViewModel as BaseViewModel
import app.text.ObfuscatedStrings
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QrScannerViewModel @Inject constructor(
    private val featureFlagManager: FeatureFlagManager,
    private val logQrCodeAnalyticsUseCase: AnalyticsErrorLogger,
) : BaseViewModel() {
    private val _qrScannerUiState = MutableStateFlow(ScannerUiState())
    val qrScannerUiState = _qrScannerUiState.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until collectors take the event, and an event
     * emitted while nothing collects is lost.
     */
    private val _navigationEvents = MutableSharedFlow<ScanEvent>()
    val navigationEvents: SharedFlow<ScanEvent> = _navigationEvents

    private val TAG = QrScannerViewModel::class.simpleName.toString()

    init {
        viewModelScope.launch {
            // distinctUntilChanged drops repeated equal flag values, so the state is rewritten
            // only when the flag changes.
            featureFlagManager.getFlag<Tap2PayFlag>()
                .distinctUntilChanged()
                .collect { isTap2PayFlagEnabled ->
                    _qrScannerUiState.update {
                        it.copy(isTap2PayFlagEnabled = isTap2PayFlagEnabled.value)
                    }
                }
        }
    }

    private fun logEvent(eventName: String) {
        logQrCodeAnalyticsUseCase(TAG, eventName)
    }

    fun onEvent(event: ScanEvent) {
        // A coroutine is needed because emit suspends; logging runs inside it, just before the
        // emit.
        viewModelScope.launch {
            when (event) {
                is ScanEvent.Other -> {
                    logEvent(ObfuscatedStrings.decode("aUa0"))
                    _navigationEvents.emit(event)
                }
                is ScanEvent.Empty -> {
                    logEvent(ObfuscatedStrings.decode("aUaZ"))
                    _navigationEvents.emit(event)
                }
                is ScanEvent.DataEvent -> {
                    // Data events are forwarded without any log entry.
                    _navigationEvents.emit(event)
                }
            }
        }
    }

    fun requestPermissionCheck() {
        _qrScannerUiState.update {
            it.copy(
                screenState = ScreenState.Failed,
            )
        }
    }

    fun onPermissionDenied() {
        logEvent(ObfuscatedStrings.decode("aUC"))
        _qrScannerUiState.update {
            it.copy(
                screenState = ScreenState.Empty,
            )
        }
    }

    fun onPermissionGranted() {
        _qrScannerUiState.update { it.copy(screenState = ScreenState.Ready) }
    }

    /**
     * The result replaces any earlier pair, so only the latest scan is kept, and the log entry
     * comes before the state change.
     */
    fun onScanResult(state: ScannerState, result: String) {
        logEvent(ObfuscatedStrings.decode("aUP"))
        _qrScannerUiState.update {
            it.copy(
                scannerResult = state to result,
            )
        }
    }

    companion object {
        @JvmField
        val REDEEM_ONLINE_OPEN: String = ObfuscatedStrings.decode("aUQ")
        @JvmField
        val QR_CODE_SCAN_SUCCESS: String = ObfuscatedStrings.decode("aUm")
        @JvmField
        val QR_CODE_SCAN_CLOSED: String = ObfuscatedStrings.decode("aUg")
    }
}
