/*
 * Drives a login screen by merging nine flows into one LoginUiState stream and sending one-off
 * CardEvent values that the screen reacts to. The host must call init with its fragment first,
 * because the instant-app checks, biometric prompts and risk sessions all read that fragment. A
 * login attempt runs from continueWithGoogle or checkIfUserIsAlreadyRegistered through
 * proceedWithAuthentication, an optional risk session, the biometric prompt and the Keycloak
 * authorization, then into one of two token validations on the injected dispatcher. Session values
 * are shared through SessionHolder and SessionStore, and one mutex per validation stops either
 * from running twice at once.
 */
package app.login.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.build2.BiometricAuthCallback
import app.build2.BiometricManager2
import app.build2.BiometricStatus
import app.common.di.IoDispatcher
import app.legal.util.ActivityUtils
import app.core2.LoginEmailFlag
import app.core2.StringSetting
import app.flags.usecase.FeatureFlagManager
import app.config3.InstantAppHelper
import com.app.login.analytics.AnalyticsEvents
import auth.keycloak.KeycloakAuthManager
import app.auth.otp.state.CardEvent
import app.auth.otp.state.LoginUiState
import app.analytics.events.AnalyticsEvent
import app.analytics.events.LoginEventsLogUseCase
import auth.login.UserType
import auth.login.toUserStatus
import com.app.preferences.SharedPreferenceRepository
import app.session.ui.RiskViewModel
import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueue
import app.security.threat.alert.ThreatAlertData
import app.core.di3.SessionHolder
import app.core.di3.setToken
import app.core.di3.SessionStore
import app.card.model.CardType
import app.contactless.payment.LoginDataSource
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.text.g3Yn60

class LoginViewModel2 @Inject constructor(
    private val loginUseCase: LoginDataSource,
    private val keyCloakAuthHelper: KeycloakAuthManager,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val loginEventsLogUseCase: LoginEventsLogUseCase,
    featureFlagManager: FeatureFlagManager,
    threatEventsManager: ThreatEventQueue
) : RiskViewModel() {

    /**
     * Assigned only in init; any method that reads it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: Fragment

    private val _showRegisteredUserView = MutableStateFlow(false)
    private val _showGetFullAppView = MutableStateFlow(false)

    private val _shouldContinueWithGoogle = MutableStateFlow(false)
    /**
     * Starting key, later replaced by updateDescriptionText or checkIfUserIsAlreadyRegistered.
     */
    private val _descriptionTextKey = MutableStateFlow(g3Yn60.v27yy4("qafay"))
    /**
     * distinctUntilChanged drops consecutive equal flag values, so a repeated flag does not
     * trigger a new combine pass.
     */
    private val _termsOfUseCountryFlag = featureFlagManager.getFlag<StringSetting>().distinctUntilChanged()

    private val _loginEmailEnabledFlag = featureFlagManager.getFlag<LoginEmailFlag>().distinctUntilChanged()
    private val threatEvent: StateFlow<ThreatAlertData?> = threatEventsManager.currentThreatEvent
    /**
     * Both mutexes are used only through tryLock, as busy flags: a second call while a validation
     * is running returns at once instead of waiting or queueing.
     */
    private val validatePubTokenMutex = Mutex()
    private val validateAccessTokenMutex = Mutex()

    /**
     * With nine flows, combine uses its array overload, so values are read by position, and this
     * list order must match the LoginUiState constructor order or a cast fails at runtime. Nothing
     * is produced until every flow has emitted once, so readers see the default LoginUiState()
     * until then. WhileSubscribed(5000) keeps the upstream running for five seconds after the last
     * collector leaves, which lets a short resubscription reuse it.
     */
    val uiState: StateFlow<LoginUiState> = combine(
        _showRegisteredUserView,
        _showGetFullAppView,
        _shouldContinueWithGoogle,
        _descriptionTextKey,
        progress,
        isConfigLoaded,
        _termsOfUseCountryFlag,
        threatEvent,
        _loginEmailEnabledFlag
    ) { values ->
        LoginUiState(
            values[0] as Boolean,
            values[1] as Boolean,
            values[2] as Boolean,
            values[3] as String,
            values[4] as Boolean,
            values[5] as Boolean,
            (values[6] as StringSetting).value,
            values[7] as ThreatAlertData?,
            (values[8] as LoginEmailFlag).value
        )
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            LoginUiState()
        )

    /**
     * Has no replay, so an event emitted while nothing is collecting is lost and is not delivered
     * to a later collector.
     */
    private val _uiEvent = MutableSharedFlow<CardEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * A null card type or user status falls through to the else key. Only returning users outside
     * an instant app also switch on the registered-user view.
     */
    private fun updateDescriptionText(data: CardType?) {
        when (data?.toUserStatus()?.userType) {
            UserType.RETURNING_USER -> {
                _descriptionTextKey.value = g3Yn60.v27yy4("qafaU")

                if (!InstantAppHelper.isInstantApp(fragment.requireContext())) {
                    _showRegisteredUserView.value = true
                }
            }

            UserType.NEW_USER -> {
                _descriptionTextKey.value = g3Yn60.v27yy4("qafap")
            }

            else -> _descriptionTextKey.value = g3Yn60.v27yy4("qafan")
        }
    }

    /**
     * The token is read before launching, so later changes to SessionHolder do not affect this
     * run. If the token is empty, a Google login continues after storing an empty NEW_USER token,
     * while any other caller gets CardDismissed. On success with a pubToken, the Google path moves
     * on to access-token validation, and the other path updates the description, enables
     * continue-with-Google and selects the card. A null pubToken emits nothing and leaves progress
     * unchanged.
     */
    private fun startTokenValidation(isFromGoogleLogin: Boolean = false) {
        if (!validatePubTokenMutex.tryLock()) return
        val token = SessionHolder.token
        viewModelScope.launch(dispatcher) {
            if (token.isNullOrEmpty()) {
                //No token acquired from login to fetch user info
                if (isFromGoogleLogin) {
                    SessionHolder.setToken("", UserType.NEW_USER)
                } else {
                    emitUiEvent(CardEvent.CardDismissed)
                    validatePubTokenMutex.unlock()
                    return@launch
                }
            }

            loginUseCase(token, isFromGoogleLogin)
                .onSuccess { response ->
                    response.pubToken?.let {
                        SessionHolder.setToken(it, UserType.NEW_USER)
                        if (isFromGoogleLogin) {
                            // Runs after both setToken calls, so validateAccessToken reads the
                            // session as set here, including the RETURNING_USER type it checks
                            // for.
                            SessionHolder.setToken(response.accessToken, UserType.RETURNING_USER)
                            validateAccessToken()
                        } else {
                            updateDescriptionText(response.cardType)
                            _shouldContinueWithGoogle.value = true
                            emitUiEvent(CardEvent.CardSelected(response.cardGuid))
                        }
                    }
                }.onFailure {
                    val errorMessage = getLocalizedString(ERROR_MESSAGE)
                    showDisplayMessage.tryEmit(errorMessage)
                    updateProgress(false)
                }
            validatePubTokenMutex.unlock()
        }
    }

    // Handles the biometric prompt result; a successful prompt continues with the Keycloak authorization
    private val mBiometricAuthListener = object : BiometricAuthCallback {
        // A non-null envName is treated as a failed authorization. Otherwise the branches are
        // tried in order: no user type with a session token starts the Google-style pub token
        // check; a returned token with a session token validates access; a returned token with an
        // rms id selects a card directly; anything else is only logged, with no message shown to
        // the user.
        override fun onAuthenticationSuccess() {
            fragment.activity?.let { activity ->
                val themeName = ActivityUtils.getThemeName(activity)
                keyCloakAuthHelper.doAuthorization(activity) { token, envName ->
                    if (envName != null) {
                        showDisplayMessage.tryEmit(getLocalizedString(g3Yn60.v27yy4("qafq")))
                        updateProgress(false)
                        loginEventsLogUseCase(AnalyticsEvent.ErrorEvent(envName, themeName))
                    } else {
                        handleLoginToken(token, themeName)

                        if (SessionHolder.userType == null && !SessionHolder.token.isNullOrEmpty()) {
                            startTokenValidation(isFromGoogleLogin = true)
                        } else if (token.isNotEmpty() && !SessionHolder.token.isNullOrEmpty()) {
                            validateAccessToken()
                        } else if (token.isNotEmpty() && !SessionStore.rmsId.isNullOrEmpty()) {
                            emitUiEvent(CardEvent.CardSelected())
                        } else {
                            // For example, a null rmsId, an empty session token, a non-empty
                            // returned token and a null user type insert "null", "false", "true"
                            // and "null" between the fixed fragments.
                            val errorMsg = getErrorMessageFromCurrentState(
                                SessionStore.rmsId,
                                SessionHolder.token,
                                token,
                                SessionHolder.userType
                            )

                            loginEventsLogUseCase(AnalyticsEvent.ErrorEvent(errorMsg, themeName))
                            updateProgress(false)
                        }
                    }
                }
            }
        }

        // A failed prompt only hides progress and writes a debug log; no CardEvent is emitted, so
        // the screen stays where it is.
        override fun onAuthenticationFailure() {
            updateProgress(false)
            LogInstrumentation.d(
                g3Yn60.v27yy4("qafV"),
                g3Yn60.v27yy4("qaf6")
            )
        }
    }

    /**
     * Instant apps skip the prompt and call the success callback directly. Otherwise the device
     * status decides the path: available shows progress and the prompt, unavailable sends
     * CardDismissed, and not enrolled sends CardExpired.
     */
    private fun authenticateWithBiometrics(fragment: Fragment) {
        if (!InstantAppHelper.isInstantApp(fragment.requireContext())) {
            val biometricManager = BiometricManager2(fragment.requireContext(), fragment)
            when (biometricManager.canAuthenticate()) {
                BiometricStatus.BIOMETRIC_AVAILABLE -> {
                    updateProgress(true)
                    biometricManager.showBiometricPrompt(
                        mBiometricAuthListener,
                        subtitle = getLocalizedString(g3Yn60.v27yy4("qafa5")),
                        description = getLocalizedString(g3Yn60.v27yy4("qafaG")),
                    )
                }

                BiometricStatus.BIOMETRIC_UNAVAILABLE -> emitUiEvent(CardEvent.CardDismissed)
                BiometricStatus.BIOMETRIC_NOT_ENROLLED -> emitUiEvent(CardEvent.CardExpired)
            }
        } else {
            mBiometricAuthListener.onAuthenticationSuccess()
        }
    }

    /**
     * Uses the same read-then-launch pattern as startTokenValidation. On success with a catalog
     * list, the stored user type string is compared with RETURNING_USER.name: a match selects the
     * response card, and any other value dismisses it. A null catalog list emits nothing.
     */
    private fun validateAccessToken() {
        if (!validateAccessTokenMutex.tryLock()) return
        val token = SessionHolder.token
        viewModelScope.launch(dispatcher) {
            if (token.isNullOrEmpty()) {
                emitUiEvent(CardEvent.CardDismissed)
                validateAccessTokenMutex.unlock()
                return@launch
            }

            loginUseCase(token).onSuccess { response ->
                response.catalogList?.let {
                    if (SessionHolder.userType == UserType.RETURNING_USER.name) {
                        emitUiEvent(CardEvent.CardSelected(response.cardGuid))
                    } else {
                        emitUiEvent(CardEvent.CardDismissed)
                    }

                }
            }.onFailure {
                val errorMessage = getLocalizedString(ERROR_MESSAGE)
                showDisplayMessage.tryEmit(errorMessage)
                updateProgress(false)
            }
            validateAccessTokenMutex.unlock()
        }

    }

    /**
     * An empty token does nothing. The user id is taken with toString, so if the key is missing
     * from the decoded data, the text "null" is what gets saved.
     */
    private fun handleLoginToken(token: String, themeName: String) {
        if (token.isNotEmpty()) {
            val loginData = loginUseCase.getLoginDataFromToken(token)
            if (loginData.isNotEmpty()) {
                val userId = loginData[g3Yn60.v27yy4("qafav")].toString()
                sharedPreferenceRepository.saveData(g3Yn60.v27yy4("qafa1"), userId)
                loginEventsLogUseCase(AnalyticsEvent.LoginEvent(themeName))
            } else {
                val errorMessage =
                    getLocalizedString(g3Yn60.v27yy4("qafa9"))
                loginEventsLogUseCase(AnalyticsEvent.ErrorEvent(errorMessage, themeName))
            }
        }
    }

    /**
     * Launching in viewModelScope lets plain callbacks and IO-dispatcher code send events without
     * suspending.
     */
    private fun emitUiEvent(event: CardEvent) {
        viewModelScope.launch {
            _uiEvent.emit(event)
        }
    }

    /**
     * The write is launched in viewModelScope, so it is applied on that scope's dispatcher rather
     * than on the calling IO thread.
     */
    fun updateProgress(isVisible: Boolean) {
        viewModelScope.launch {
            progress.value = isVisible
        }
    }

    /**
     * With an rms id, the risk session is skipped, and the config-loaded flag is set to false when
     * the launch came from a branch. Without an rms id, biometrics run only inside the risk
     * session callback, and only if no threat is active. The early return prevents a second
     * prompt.
     */
    private fun proceedWithAuthentication() {
        val rmsId = SessionStore.rmsId
        if (!rmsId.isNullOrEmpty()) {
            isConfigLoaded.value = !SessionStore.isFromBranch
            // With an rms id the risk check is skipped, but an active threat event still blocks authentication
            if (threatEvent.value != null) {
                return
            }
        } else {
            initRiskSession(fragment.requireActivity(), {
                if (threatEvent.value == null) {
                    authenticateWithBiometrics(fragment)
                }
            })
            return
        }

        authenticateWithBiometrics(fragment)
    }

    /**
     * For a logged-in user, an NFC launch that already has a JWT selects the card with no prompt.
     * Otherwise the prompt opens only when requested or on NFC; if neither holds, nothing further
     * happens. A user who is not logged in gets a risk session with no callback, or, when an rms
     * id exists, just the config-loaded flag.
     */
    fun checkIfUserIsAlreadyRegistered(showBiometric: Boolean) {
        if (keyCloakAuthHelper.isLoggedIn()) {
            _showRegisteredUserView.value = true
            _descriptionTextKey.value =
                getLocalizedString(g3Yn60.v27yy4("qafad"))

            when {
                SessionStore.isNFC && !SessionStore.jwtToken.isNullOrEmpty() -> {
                    emitUiEvent(CardEvent.CardSelected())
                }

                // Logged-in user: open the biometric prompt when requested or on an NFC launch
                showBiometric || SessionStore.isNFC -> proceedWithAuthentication()
            }

        } else {
            val rmsId = SessionStore.rmsId
            if (rmsId.isNullOrEmpty()) {
                initRiskSession(fragment.requireActivity())
            } else {
                isConfigLoaded.value = !SessionStore.isFromBranch
            }
        }
    }

    /**
     * The event is logged with an empty bundle, and CardRemoved then hands the flow off to the
     * email path.
     */
    fun continueWithEmail() {
        val bundle = Bundle()
        // Log the analytics event with the provided data
        analytics.logEvent(
            g3Yn60.v27yy4("qafaz"),
            bundle,
            AnalyticsEvents.getProviders()
        )
        emitUiEvent(CardEvent.CardRemoved)
    }

    /**
     * Unlike the instant-app variant, this always proceeds, whatever the UI state holds.
     */
    fun continueWithGoogle() {
        val bundle = Bundle().apply {
            putString(
                g3Yn60.v27yy4("qafaO"),
                g3Yn60.v27yy4("qafai")
            )
        }
        analytics.logEvent(g3Yn60.v27yy4("qafa0"), bundle)
        proceedWithAuthentication()

    }

    /**
     * Acts only after a non-Google token validation has set shouldContinueWithGoogle.
     * uiState.value is the cached state, so while nothing collects uiState it can still hold the
     * default false and the call does nothing.
     */
    fun continueWithGoogleInstantApp() {
        if (uiState.value.shouldContinueWithGoogle) {
            val bundle = Bundle().apply {
                putString(
                    g3Yn60.v27yy4("qafaZ"),
                    g3Yn60.v27yy4("qafae")
                )
            }

            analytics.logEvent(g3Yn60.v27yy4("qafas"), bundle)
            proceedWithAuthentication()
        }
    }

    /**
     * Each part is a nullable Boolean rendered as text, so a null input shows as "null", an empty
     * one as "false", and a non-empty one as "true".
     */
    fun getErrorMessageFromCurrentState(
        rmsId: String?,
        token: String?,
        response: String,
        userType: String?
    ): String {
        return g3Yn60.v27yy4("qafak") +
                "${rmsId?.isNotEmpty()}" +
                g3Yn60.v27yy4("qafaX") +
                "${token?.isNotEmpty()}" +
                g3Yn60.v27yy4("qafaJ") +
                "${response.isNotEmpty()}" +
                g3Yn60.v27yy4("qafaT") +
                "$userType" +
                g3Yn60.v27yy4("qafau")
    }

    /**
     * Registers the observer with the fragment as its lifecycle owner. When fetchCardDetails
     * fires, the token is validated only if an rms id and a session token exist and the launch
     * came from a branch; otherwise the config is simply marked loaded.
     */
    fun init(fragment: Fragment) {
        this.fragment = fragment
        keyCloakAuthHelper.initServiceConfig()
        SessionStore.fetchCardDetails.observe(fragment) { _ ->
            if (!SessionStore.rmsId.isNullOrEmpty() && !SessionHolder.token.isNullOrEmpty() &&
                SessionStore.isFromBranch
            ) {
                startTokenValidation()
            } else {
                isConfigLoaded.value = true
            }
        }
    }

    fun setShowGetFullAppView(showGetFullAppView: Boolean) {
        _showGetFullAppView.value = showGetFullAppView
    }

    companion object {
        @JvmField
        val ANALYTICS_OBJECT_TYPE_USER: String = g3Yn60.v27yy4("qafaV")

        @JvmField
        val ANALYTICS_PARAM_LOGIN_METHOD: String = g3Yn60.v27yy4("qafa6")

        @JvmField
        val ANALYTICS_PARAM_PREFERENCES: String = g3Yn60.v27yy4("qafaN")

        @JvmField
        val ERROR_DATA: String = g3Yn60.v27yy4("qafaj")

        @JvmField
        val ERROR_MESSAGE: String = g3Yn60.v27yy4("qafa3")

        @JvmField
        val TAG: String = g3Yn60.v27yy4("qafal")

        @JvmField
        val USER_ID: String = g3Yn60.v27yy4("qafaE")

        @JvmField
        val USER_PERSON_ID: String = g3Yn60.v27yy4("qafao")
    }

}
