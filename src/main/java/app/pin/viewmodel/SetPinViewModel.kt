/*
 * Holds the set-PIN form state in a StateFlow and turns screen events into state changes,
 * analytics logs and a PIN submission. handleSetPinUIEvent is the entry point: field edits are
 * filtered to at most four digits, toggles flip visibility, and a close request either submits or
 * reports the first validation failure. Submission reads the stored guid and new PIN and collects
 * the interactor's result flow in viewModelScope. isPinSubmissionInProgress acts as a guard: it is
 * set before launch and cleared on success or error. Snackbar messages go out through a separate
 * StateFlow whose id grows with each message.
 */
package app.pin.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.session.ui.RiskViewModel
import app.core.di3.Resource
import app.pin.setpin2.SetPinAction
import app.pin.state.SetPinUiState
import app.pin.state.SnackBarMessage
import app.pin.state.SnackBarState
import app.pin.event.PinEvent
import app.pin.event.PinUiEvent
import app.text.ObfuscatedStrings
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for handling the logic for the Set Pin Screen.
 * It manages the state of the UI and processes user interactions.
 */
class SetPinViewModel @Inject constructor(private val setPinInteractor: SetPinAction) : RiskViewModel() {

    /**
     * MAX_PIN_LENGTH serves both as the cap while typing and as the exact length required to
     * submit.
     */
    companion object {
        /** Maximum length of the PIN allowed */
        const val MAX_PIN_LENGTH = 4

        /** Tag for logging purposes */
        @JvmField
        val TAG = ObfuscatedStrings.getString("aXV")

        /** Event identifier for PIN success */
        @JvmField
        val EVENT_PIN_SUCCESS = ObfuscatedStrings.getString("aXq")

        /** Event identifier for PIN error */
        @JvmField
        val EVENT_PIN_ERROR = ObfuscatedStrings.getString("aXa")

        /** Line height used in the set pin instructions UI */
        const val SET_PIN_INSTRUCTION_LINE_HEIGHT = 19.2f
    }

    /** Private mutable state flow for internal state updates */
    private val _uiState = MutableStateFlow(SetPinUiState())

    /** Public immutable state flow for observing UI state changes */
    val uiState = _uiState.asStateFlow()

    /**
     * Kept apart from uiState so a message can change without touching form fields; each update
     * raises id by one.
     */
    private val _snackBarData = MutableStateFlow(SnackBarMessage())
    val snackBarData = _snackBarData.asStateFlow()

    /**
     * True only when the new PIN has exactly four characters and the confirmation equals it, e.g.
     * "1234"/"1234" passes while "123"/"123" fails on length.
     */
    fun isPinEntryValid(): Boolean {
        return isNewPinLengthValid() && doPinsMatch()
    }

    private fun isNewPinLengthValid(): Boolean {
        return _uiState.value.newPin.length == MAX_PIN_LENGTH
    }

    private fun doPinsMatch(): Boolean {
        return _uiState.value.newPin.contentEquals(_uiState.value.confirmPin)
    }

    /**
     * Rejected input leaves the stored PIN unchanged, so "12345" is dropped whole and "1234"
     * stays, rather than being trimmed.
     */
    private fun setNewPin(pin: String) {
        if (isValidPinInput(pin)) {
            _uiState.update { _uiState ->
                _uiState.copy(newPin = pin)
            }
        }
    }

    private fun setConfirmPin(pin: String) {
        if (isValidPinInput(pin)) {
            _uiState.update { _uiState ->
                _uiState.copy(confirmPin = pin)
            }
        }
    }

    /**
     * update applies the flip against the latest state, so two quick toggles never both read the
     * same old value.
     */
    private fun toggleConfirmPinVisibility() {
        _uiState.update { _uiState ->
            _uiState.copy(isConfirmPinVisible = !_uiState.isConfirmPinVisible)
        }
    }
    
    private fun toggleNewPinVisibility() {
        _uiState.update { _uiState ->
            _uiState.copy(isNewPinVisible = !_uiState.isNewPinVisible)
        }
    }

    /**
     * Handles and processes UI events from the Set Pin screen.
     *
     * @param event The event emitted from the UI (e.g., button clicks, input changes).
     */
    fun handleSetPinUIEvent(event: PinEvent) {
        // Events outside PinUiEvent fall to logPinEvent, where only LogEvent is acted on and
        // anything else is ignored.
        when (event) {
            is PinUiEvent.NewPinEntered -> setNewPin(pin = event.newPin)
            is PinUiEvent.ConfirmPinEntered -> setConfirmPin(pin = event.confirmPin)
            is PinUiEvent.ToggleNewPinVisibility -> toggleNewPinVisibility()
            is PinUiEvent.ToggleConfirmPinVisibility -> toggleConfirmPinVisibility()
            is PinUiEvent.CloseRequested -> submitPinOrValidate(onClose = event.onClose)
            else -> logPinEvent(event)
        }
    }

    private fun logPinEvent(event: PinEvent) {
        when (event) {
            is PinEvent.LogEvent -> logEvent(event.eventName)
            else -> {}
        }
    }

     /**
      * submitPin sends whatever guid is stored when it launches, so a value set afterwards does
      * not reach a request already under way.
      */
     fun  setCardGuid(cardGuid : String){
         _uiState.update {
             it.copy(guid = cardGuid)
         }
     }

    private fun submitPinOrValidate(onClose: () -> Unit) {
        // Ignores repeated close requests while a submission is running, so tapping twice does not
        // send two requests.
        if (_uiState.value.isPinSubmissionInProgress) return
        if (isPinEntryValid()) {
            // Set before launching so the guard already holds for any event arriving before the
            // coroutine starts.
            setPinSubmissionInProgress(true)
            submitPin(onClose)
        } else {
            showValidationErrors()
        }
    }

    private fun submitPin(onClose: () -> Unit) {
        viewModelScope.launch {
            // Sends guid and new PIN with a fixed third argument; each emitted Resource is handled
            // in order for as long as the flow emits.
            setPinInteractor.invoke(_uiState.value.guid, uiState.value.newPin,ObfuscatedStrings.getString("aXy"))
                .collect { resource ->
                    when (resource) {
                        is Resource.PagedResult -> {
                            // Clearing the flag and setting isSetPinSuccessful lets the screen
                            // react to completion.
                            setPinSubmissionInProgress(false)
                            logEvent(ObfuscatedStrings.getString("aXf"))
                            _uiState.update { _uiState -> _uiState.copy(isSetPinSuccessful = true) }
                        }

                        is Resource.ErrorResult -> {
                            // Clearing the flag after an error lets the user correct the input and
                            // submit again.
                            showSnackBar(ObfuscatedStrings.getString("aXY"), SnackBarState.Error)
                            logEvent(ObfuscatedStrings.getString("aXL"))
                            setPinSubmissionInProgress(false)
                        }

                        is Resource.SuccessResult -> {
                            // An empty SuccessResult is the request in flight, so the guard keeps
                            // blocking resubmission.
                            setPinSubmissionInProgress(true)
                        }

                        // Loading leaves state untouched, so the flag stays as it was set before
                        // launch.
                        Resource.LoadingResult -> {}
                    }
                }
        }
    }

    /**
     * Only one message is shown and the length check wins: "12"/"34" reports length, "1234"/"1243"
     * reports the mismatch.
     */
    private fun showValidationErrors() {
        when {
            !isNewPinLengthValid() -> showSnackBar(
                ObfuscatedStrings.getString("aXN"),
                SnackBarState.Error
            )
            !doPinsMatch() -> showSnackBar(
                ObfuscatedStrings.getString("aXj"),
                SnackBarState.Error
            )
        }
        // The failure event is logged whichever check failed.
        logEvent(ObfuscatedStrings.getString("aX3"))
    }


    /**
     * Every event gets the same single key/value extra, so the event name is the only thing that
     * varies.
     */
    private fun logEvent(event: String) {
        analytics.logEvent(event, Bundle().apply {
            putString(ObfuscatedStrings.getString("aXl"), ObfuscatedStrings.getString("aXE"))
        })
    }

    private fun isValidPinInput(pin: String): Boolean {
        // Empty input passes, since all() is true when there are no characters, which lets a field
        // be cleared; "12a" and "12345" fail.
        return pin.length <= MAX_PIN_LENGTH && pin.all { it.isDigit() }
    }

    private fun setPinSubmissionInProgress(isInProgress: Boolean) {
        _uiState.update { it.copy(isPinSubmissionInProgress = isInProgress) }
    }

    private fun showSnackBar(body: String, state: SnackBarState) {
        _snackBarData.update {
            // Raising id makes each call yield a distinct value even when body and state repeat,
            // e.g. id 3 becomes 4.
            it.copy(key = body, snackBarState = state, id = it.id + 1)
        }
    }

}
