/*
 * Runs an email-then-OTP login screen. User actions come in through onAction, which checks input
 * locally and calls the AuthFlow interactor. The interactor's domain model flows back through
 * uiState, which builds OtpUiState by combining that model with the email, the name form and the
 * email-format flag. As a side effect, the same pipeline turns domain changes into one-shot
 * AuthEvents on a single-slot channel, read through navigationEvents. sessionId is copied from
 * each domain model, and OTP validation and profile completion are sent only once it is set.
 */
package app.login.viewmodel

import android.os.Bundle
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import app.client.auth.analytics.defaultAnalyticsTargets
import app.auth.otp.AuthFlow
import app.auth.session.SessionManager2
import auth.login.AuthError
import app.auth.otp.state.AuthAction
import app.auth.otp.state.AuthEvent
import app.auth.otp.state.FieldError
import app.auth.otp.state.NameFormState
import app.auth.otp.state.OtpUiState
import app.auth.otp.state.AuthFlowState as SessionSnapshot
import app.session.ui.RiskViewModel
import app.text.ObfuscatedStrings
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val interactor: AuthFlow,
    private val sessionManager: SessionManager2
) : RiskViewModel() {

    /**
     * Last session id seen in the domain model. OtpEntered and NamesChanged do nothing while it is
     * null.
     */
    private var sessionId: String? = null

    private val _email = MutableStateFlow(ObfuscatedStrings.decode("qafQ"))

    val email: StateFlow<String> = _email

    private val _nameInput = MutableStateFlow(NameFormState())

    private val _emailFormatError = MutableStateFlow(false)

    /**
     * Capacity 1 holds one event while no collector is receiving, and a second send suspends until
     * the first is taken. receiveAsFlow delivers each event to only one collector.
     */
    private val _navigationChannel = Channel<AuthEvent>(capacity = 1)
    val navigationEvents: Flow<AuthEvent> = _navigationChannel.receiveAsFlow()

    /**
     * Saving the session and sending navigation events happen in onEach, so they run only while
     * uiState has a subscriber, and for up to 5 seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<OtpUiState> = combine(
        // Remembers whether a session existed before the current loading phase
        interactor.domainModel.filterNotNull().scan(SessionSnapshot()) { acc, vk ->
            SessionSnapshot(
                curr = vk,
                hadPriorSession = acc.curr.sessionId != null || (acc.curr.isLoading && acc.hadPriorSession)
            )
        }.onEach { (vk, hadPriorSession) ->
            sessionId = vk.sessionId
            // Branches are tested in order and only the first match runs, so an authResult takes
            // precedence over any error carried in the same model.
            when {
                vk.authResult != null -> {
                    sessionManager.saveSession(vk.authResult)
                    // The session is saved before reset clears the interactor's state, and the
                    // Retry event is sent after both.
                    interactor.reset()
                    _navigationChannel.send(AuthEvent.Retry)
                }
                vk.isProfileIncomplete ->
                    _navigationChannel.send(AuthEvent.EmailSubmitted(_email.value))
                // hadPriorSession suppresses this event when the previous model already had a
                // session id. The flag also survives loading models in between, so a second ready
                // session after a reload does not send EmailUnverified again.
                vk.isOtpSessionReady() && !hadPriorSession ->
                    _navigationChannel.send(AuthEvent.EmailUnverified(_email.value))
                vk.error?.authError is AuthError.RateLimitedAuthError -> {
                    // Example: lockoutSeconds = 30 gives lockedUntil = now + 30000 ms, as
                    // wall-clock epoch milliseconds.
                    val lockedUntil = System.currentTimeMillis() +
                        (vk.error.authError as AuthError.RateLimitedAuthError).lockoutSeconds * 1_000L
                    interactor.reset()
                    _navigationChannel.send(AuthEvent.LockedOut(_email.value, lockedUntil))
                }
                // This branch and the next two all reset the interactor and send EmailNotFound
                // with the current email.
                vk.error?.authError is AuthError.AuthErrorVariantB -> {
                    interactor.reset()
                    _navigationChannel.send(AuthEvent.EmailNotFound(_email.value))
                }
                vk.error?.authError is AuthError.AuthErrorVariantA -> {
                    interactor.reset()
                    _navigationChannel.send(AuthEvent.EmailNotFound(_email.value))
                }
                vk.error?.authError is AuthError.AuthErrorVariantC -> {
                    interactor.reset()
                    _navigationChannel.send(AuthEvent.EmailNotFound(_email.value))
                }
            }
        },
        _email,
        _nameInput,
        _emailFormatError
    ) { (vk, _), _, (firstName, lastName, firstNameFormatError, lastNameFormatError), emailFormatError ->
        OtpUiState(
            isLoading = vk.isLoading,
            error = vk.error,
            emailFormatError = emailFormatError,
            firstNameError = when {
                // Blankness is checked before the format flag, so a blank name reports Invalid
                // even when its format flag is set.
                firstName.isBlank() -> FieldError.Invalid
                firstNameFormatError -> FieldError.Required
                else -> null
            },
            lastNameError = when {
                lastName.isBlank() -> FieldError.Invalid
                lastNameFormatError -> FieldError.Required
                else -> null
            },
            otpExpiryMs = vk.otpExpiryMs
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = OtpUiState()
    )

    /**
     * Suspending interactor calls and channel sends are launched in viewModelScope, so they are
     * cancelled when the view model is cleared.
     */
    fun onAction(action: AuthAction) {
        when (action) {
            is AuthAction.Submit -> {
                analytics.logEvent(ObfuscatedStrings.decode("qafv"), Bundle(), defaultAnalyticsTargets())
                viewModelScope.launch {
                    _navigationChannel.send(AuthEvent.Completed)
                }
            }
            is AuthAction.Retry -> {
                // Retry only clears the email-format flag and logs; it makes no interactor call.
                _emailFormatError.value = false
                analytics.logEvent(ObfuscatedStrings.decode("qafP"), Bundle(), defaultAnalyticsTargets())
            }
            is AuthAction.EmailChanged -> {
                _email.value = action.email
                // Editing the email clears the format error, so the error shows only until the
                // next change.
                _emailFormatError.value = false
            }
            is AuthAction.Back -> {
                // An address that fails Android's EMAIL_ADDRESS pattern sets the flag and returns
                // before any logging or OTP request.
                if (!Patterns.EMAIL_ADDRESS.matcher(_email.value).matches()) {
                    _emailFormatError.value = true
                    return
                }
                analytics.logEvent(
                    ObfuscatedStrings.decode("qafC"),
                    Bundle().apply {
                        putString(ObfuscatedStrings.decode("qafY"), ObfuscatedStrings.decode("qafL"))
                    },
                    defaultAnalyticsTargets()
                )
                viewModelScope.launch {
                    interactor.requestOtp(_email.value)
                }
            }
            is AuthAction.OtpEntered -> {
                // A code entered before any session id has been seen is dropped silently.
                sessionId?.let { id ->
                    viewModelScope.launch {
                        interactor.validateOtp(_email.value, action.otpCode, id)
                    }
                }
            }
            is AuthAction.Resend -> {
                analytics.logEvent(ObfuscatedStrings.decode("qaf4"), Bundle(), defaultAnalyticsTargets())
            }
            is AuthAction.ClearErrors -> {
                analytics.logEvent(
                    ObfuscatedStrings.decode("qafH"),
                    Bundle().apply {
                        putString(ObfuscatedStrings.decode("qafY"), ObfuscatedStrings.decode("qafy"))
                    },
                    defaultAnalyticsTargets()
                )
                viewModelScope.launch {
                    // Sends the same OTP request as Back, but without the email-format check.
                    interactor.requestOtp(_email.value)
                }
            }
            is AuthAction.Dismiss -> {
                viewModelScope.launch {
                    interactor.reset()
                }
            }
            is AuthAction.FirstNameChanged -> {
                val firstName = action.firstName
                // Input longer than 30 characters, or not matching NameValidator.pattern, keeps
                // the previously stored name and only sets the error flag. For example, a
                // 31-character entry leaves firstName unchanged.
                val isValid = firstName.length <= 30 && NameValidator.pattern.matches(firstName)
                _nameInput.update { state ->
                    if (isValid) state.copy(firstName = firstName, firstNameFormatError = false)
                    else state.copy(firstNameFormatError = true)
                }
            }
            is AuthAction.LastNameChanged -> {
                val lastName = action.lastName
                // Same rule as the first name: at most 30 characters and a full pattern match,
                // otherwise the old value stays and lastNameFormatError is set.
                val isValid = lastName.length <= 30 && NameValidator.pattern.matches(lastName)
                _nameInput.update { state ->
                    if (isValid) state.copy(lastName = lastName, lastNameFormatError = false)
                    else state.copy(lastNameFormatError = true)
                }
            }
            is AuthAction.NamesChanged -> {
                // Profile completion needs a known session id, and it sends the names from the
                // action, not the validated ones in _nameInput.
                sessionId?.let { id ->
                    viewModelScope.launch {
                        interactor.completeProfile(_email.value, id, action.firstName, action.lastName)
                    }
                }
            }
            is AuthAction.Loading -> {
                viewModelScope.launch {
                    // The Loading action only sends Cancelled through the channel.
                    _navigationChannel.send(AuthEvent.Cancelled)
                }
            }
        }
    }
}
