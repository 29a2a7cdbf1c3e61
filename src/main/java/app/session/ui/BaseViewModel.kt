package app.session.ui

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Base of the view models that keep one screen state [S], take the screen's events [E] and send it
 * one-off actions [A] (and [UiAction.ShowMessage]).
 */
abstract class BaseViewModel<S, E : SessionContract, A : UiAction>(initialState: UiState<S>) : RiskViewModel() {

    private val _uiState = MutableStateFlow(initialState)
    val uiState: StateFlow<UiState<S>> = _uiState.asStateFlow()

    // Actions wait in the buffer while the screen is not collecting (for example between stop and start).
    private val _uiActions = Channel<UiAction>(ACTION_BUFFER)
    val uiActions: Flow<UiAction> = _uiActions.receiveAsFlow()

    /** Handles an event from the screen; subclasses call this first. */
    open fun onUiEvent(event: E) {
    }

    protected fun setLoading() {
        _uiState.update { it.toLoading() }
    }

    protected fun setSuccess(data: S) {
        _uiState.update { it.toSuccess(data) }
    }

    /**
     * Records the error in the state; with [showMessage] the screen also shows it, followed by its
     * code when there is one.
     */
    protected fun setError(message: String?, code: String? = null, showMessage: Boolean = false) {
        _uiState.update { it.withError(message) }
        if (showMessage && !message.isNullOrEmpty()) {
            val text = if (code.isNullOrEmpty()) message else "$message ($code)"
            _uiActions.trySend(UiAction.ShowMessage(text))
        }
    }

    /** Records the error of a failed call and shows it to the user, with its code when there is one. */
    protected fun showError(message: String?, code: String? = null) {
        setError(message, code, showMessage = true)
    }

    /** Sends the screen the outcome of an operation. */
    protected fun setOutcome(action: A) {
        _uiActions.trySend(action)
    }

    /** Sends the screen an effect to carry out (navigation, a sheet, ...). */
    protected fun sendEffect(action: A) {
        _uiActions.trySend(action)
    }

    /** Sends the screen any action, one of the common ones or another screen's route. */
    protected fun publishDomainModelAction(action: UiAction) {
        _uiActions.trySend(action)
    }

    private companion object {
        const val ACTION_BUFFER = 16
    }
}
