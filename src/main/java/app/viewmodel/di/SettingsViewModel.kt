package app.viewmodel.di

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsProvider
import app.selrorel.flow.ProfileLocaleManagerImpl
import app.consent.model.UserProfileState
import app.core2.StringSetting
import app.flags.usecase.FeatureFlagManager
import app.session.ui.RiskViewModel
import app.text.ObfuscatedStrings
import app.ui.state.ScreenState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * featureFlagManager is a plain constructor parameter, not a property, so it is only reachable
 * while the property initializers below run.
 */
class SettingsViewModel @Inject constructor (
    featureFlagManager: FeatureFlagManager,
    private val userInteractor: ProfileLocaleManagerImpl
) :
    RiskViewModel() {

    /**
     * The flow is created with no replay and no buffer, so emit waits for each current collector
     * and a Unit sent while nothing collects is lost. The screen must already be collecting before
     * openOrderHistory is called.
     */
    private val _navigateToOrderHistory: MutableSharedFlow<Unit> = MutableSharedFlow()
    val navigateToOrderHistory = _navigateToOrderHistory.asSharedFlow()

    private val _navigateToFaq:MutableSharedFlow<Unit> = MutableSharedFlow()
    val navigateToFaq = _navigateToFaq.asSharedFlow()

    /**
     * Property initializers run top to bottom, so this must stay above profileUiState, which reads
     * it. Repeated equal values are dropped. The upstream stays active for 5 s after the last
     * collector leaves, and StringSetting() is the value until the flag first arrives.
     */
    val termsOfUseCountryFlag = featureFlagManager.getFlag<StringSetting>().distinctUntilChanged().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = StringSetting(),
    )

    /**
     * ScreenState is used here as a signal: openPrivacyPolicy sends Idle and openTermsOfUse sends
     * Active. The same no-replay loss applies as for the navigation flows.
     */
    private val _uiEvent = MutableSharedFlow<ScreenState>()

    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * This is public and mutable, so collectors can write it as well. Within this class it only
     * ever moves from false to true.
     */
    val doLogout = MutableStateFlow(false)

    /**
     * Observe the user information together with the terms of use country setting.
     */
    val profileUiState = combine(
        userInteractor.profileDomainModel,
        termsOfUseCountryFlag
    )
    { profile,
      termsOfUseCountry ->
        UserProfileState(
            isLoading = profile.isLoading,
            name = profile.profileViewData.name,
            email = profile.profileViewData.email,
            profileImage = profile.profileViewData.profileImage,
            preferredLocale = profile.profileViewData.preferredLocale,
            supportedLocales = profile.profileViewData.supportedLocales,
            termsOfUseCountry = termsOfUseCountry.value,
            error = profile.errorData,
            currentLocaleOption = profile.profileViewData.currentLocaleOption
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = UserProfileState(),
        )

    /**
     * Record Communication Preferences screen analytics event.
     */
    fun logCommunicationPreferencesEvent() {
        // This call names Adobe and Firebase as the providers explicitly, while every other
        // logEvent call here passes no provider set.
        analytics.logEvent(
            ObfuscatedStrings.getString("an1"), Bundle().apply {
                putString(ObfuscatedStrings.getString("an4"), ObfuscatedStrings.getString("anv"))
            }, setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )
    }

    /**
     * Record Language Preferences screen analytics event.
     */
    fun logLanguagePreferencesEvent() {
        analytics.logEvent(ObfuscatedStrings.getString("anp"),
            Bundle().apply { putString(ObfuscatedStrings.getString("an9"), ObfuscatedStrings.getString("ann")) })
    }

    /**
     * Record logout analytics event & set the logout status flag.
     */
    fun logoutUser() {
        analytics.logEvent(
            ObfuscatedStrings.getString("an2"),
            Bundle().apply { putString(ObfuscatedStrings.getString("anU"), ObfuscatedStrings.getString("anS")) })
        // Calling logout twice leaves the value true, and a StateFlow does not re-emit an equal
        // value, so observers see the change once.
        doLogout.update { true }
    }

    /**
     * Navigate to FAQs Screen.
     */
    fun openFaq(){
        // Emitting is suspending, so it is launched in a coroutine and this method returns at
        // once, before the event is delivered.
        viewModelScope.launch {
            _navigateToFaq.emit(Unit)
        }
    }

    /**
     * Navigate to Order history Screen.
     */
    fun openOrderHistory() {
        // Logging happens synchronously here, while the navigation emit only runs later in the
        // launched coroutine.
        analytics.logEvent(
            ObfuscatedStrings.getString("anG"),
            Bundle().apply { putString(ObfuscatedStrings.getString("ant"), ObfuscatedStrings.getString("an5")) })

        viewModelScope.launch {
            _navigateToOrderHistory.emit(Unit)
        }
    }

    /**
     * Record privacy policy analytics event and emit the matching UI event.
     */
    fun openPrivacyPolicy() {
        analytics.logEvent(
            ObfuscatedStrings.getString("anB"),
            Bundle().apply { putString(ObfuscatedStrings.getString("and"), ObfuscatedStrings.getString("anr")) })
        viewModelScope.launch {
            _uiEvent.emit(ScreenState.Idle)
        }
    }

    /**
     * Record terms of use analytics event and emit the matching UI event.
     */
    fun openTermsOfUse() {
        analytics.logEvent(
            ObfuscatedStrings.getString("ani"),
            Bundle().apply { putString(ObfuscatedStrings.getString("anz"), ObfuscatedStrings.getString("anO")) })
        viewModelScope.launch {
            _uiEvent.emit(ScreenState.Active)
        }
    }

    /**
     * Record language update analytics event and pass the selected locale on.
     * @param locale the selected locale.
     */
    fun updateAppLocale(locale: String) {
        analytics.logEvent(
            ObfuscatedStrings.getString("ans"),
            Bundle().apply { putString(ObfuscatedStrings.getString("anZ"), ObfuscatedStrings.getString("ane")) })
        // The locale string is forwarded unchanged with no check here. The analytics parameter
        // above is a fixed lookup, not the locale itself.
        userInteractor.updateAppLocale(locale)
    }

    companion object {

        private val EVENT_TERMS_CLICKED = ObfuscatedStrings.getString("anL")
        private val EVENT_PRIVACY_POLICY_CLICKED = ObfuscatedStrings.getString("anY")
        private val EVENT_ORDER_HISTORY_CLICKED = ObfuscatedStrings.getString("anf")
        private val TAG = ObfuscatedStrings.getString("any")
        private val EVENT_USER_LOGOUT_CALL = ObfuscatedStrings.getString("anC")
        private val EVENT_COMMUNICATION_PREFERENCES_CLICKED = ObfuscatedStrings.getString("ang")
        private val EVENT_LANGUAGE_PREFERENCES_CLICKED = ObfuscatedStrings.getString("anm")
        private val EVENT_LANGUAGE_UPDATE_CALL = ObfuscatedStrings.getString("anQ")
    }
}
