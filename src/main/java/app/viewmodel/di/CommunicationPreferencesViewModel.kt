/*
 * Drives a communication-preferences screen by combining the interactor's loaded preferences,
 * local unsaved edits and a feature-flag string setting into one UI state flow. One-off events
 * such as navigation, errors and save confirmation go out through a separate shared flow. Toggle
 * handlers change only the local copy, and only after loading has finished. Saving sends the shown
 * preferences through the interactor on the injected dispatcher and clears the local copy on
 * success. Most user actions also log an analytics event to the same two providers.
 */
package app.viewmodel.di

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsProvider
import app.selrorel.flow.SelroRelInteractor
import app.common.di.IoDispatcher
import app.consent.model.SelroRelUiEvent
import app.consent.model.CommunicationPrefs
import app.consent.model.TermsUiState
import app.session.core.ExitType as LogoutReason
import app.core.di3.Resource
import app.core2.StringSetting
import app.flags.usecase.FeatureFlagManager
import app.session.ui.RiskViewModel
import app.session.ui.SessionEventEmitter
import app.text.StringDecoder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CommunicationPreferencesViewModel @Inject constructor(
    featureFlagManager: FeatureFlagManager,
    private val selroRelInteractor: SelroRelInteractor,
    private val sessionEventEmitter: SessionEventEmitter,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    ) : RiskViewModel() {

    /**
     * With no replay, an event emitted while nothing is collecting is dropped; the single extra
     * buffer slot only helps when a collector is present but slow.
     */
    private val _uiEvent = MutableSharedFlow<SelroRelUiEvent>(extraBufferCapacity = 1)
    val uiEvent: SharedFlow<SelroRelUiEvent> = _uiEvent.asSharedFlow()

    // Unsaved local edits; null means the interactor's preferences are shown.
    private val _selroRel = MutableStateFlow<CommunicationPrefs?>(null)

    /**
     * The lambda runs again whenever any of the three sources emits, so while an error stays set,
     * each local edit or flag change repeats the logout request or error event.
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves, and the loading initial value is what callers read before the first combination.
     */
    val communicationPreferencesUiState: StateFlow<TermsUiState> =
        combine(
            selroRelInteractor.selroRelDomainModel,
            _selroRel,
            featureFlagManager.getFlag<StringSetting>()
        ) { api, local, webViewFlag ->
            if(!api.isLoading && api.error != null){
                // Only this one decoded message leads to a logout with the TIMEOUT reason; any
                // other error becomes an error event, using fallback text when its message is
                // null.
                if(api.error.errorMessage == StringDecoder.getString("anM")){
                    sessionEventEmitter.onLogoutRequired(LogoutReason.TIMEOUT)
                }else {
                    _uiEvent.emit(SelroRelUiEvent.ErrorEvent((api.error.errorMessage) ?: StringDecoder.getString("an7")))
                }
            }
            // Local edits win over the interactor's data. For example, with local null the loaded
            // preferences are shown; after one toggle, the edited copy is shown even if the
            // interactor later emits new preferences.
            TermsUiState(
                isLoading = api.isLoading,
                selroRel = local ?: api.selroRel,
                error = api.error,
                termsOfUseCountry = webViewFlag.value
            )
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = TermsUiState(isLoading = true)
            )

    /**
     * Applies an edit on top of the local copy, or on top of the currently shown preferences when
     * there is no local copy yet. For example, if email is shown as off and local is null,
     * withEmailConsent(true) stores a copy with email on.
     */
    private inline fun updatePreferences(
        crossinline transform: CommunicationPrefs.() -> CommunicationPrefs,
    ) {
        val state = communicationPreferencesUiState.value
        // Edits made during loading are discarded, but the calling toggle handler still logs its
        // analytics event.
        if (state.isLoading) return
        _selroRel.update { currentLocal ->
            (currentLocal ?: state.selroRel).transform()
        }
    }

    /**
     * Sends one boolean under a fixed key so every toggle event records the new on/off value.
     */
    private fun trackPreferenceToggle(eventName: String, enabled: Boolean) {
        analytics.logEvent(
            eventName,
            Bundle().apply { putBoolean(StringDecoder.getString("anaq"), enabled) },
            setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )
    }

    fun navigateBack() {
        analytics.logEvent(
            StringDecoder.getString("ana3"),
            Bundle(),
            setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )
        // Emitting suspends, so it runs in a coroutine rather than in this non-suspending handler.
        viewModelScope.launch {
            _uiEvent.emit(SelroRelUiEvent.NavigateBack)
        }
    }

    fun onSelroRelBottomSheetViewed() {
        analytics.logEvent(
            StringDecoder.getString("anal"),
            Bundle(),
            setOf(AnalyticsProvider.ADOBE_ANALYTICS,
                AnalyticsProvider.FIREBASE_ANALYTICS)
        )
    }

    fun onSelroRelScreenViewed() {
        analytics.logEvent(
            StringDecoder.getString("anaE"),
            Bundle(),
            setOf(AnalyticsProvider.ADOBE_ANALYTICS,
                AnalyticsProvider.FIREBASE_ANALYTICS)
        )
    }

    fun onEmailNotificationToggled(enabled: Boolean) {
        updatePreferences { withEmailConsent(enabled) }
        trackPreferenceToggle(StringDecoder.getString("anao"), enabled)
    }

    fun onMarketingConsentToggled(enabled: Boolean) {
        updatePreferences { withMarketingConsent(enabled) }
        trackPreferenceToggle(StringDecoder.getString("anag"), enabled)
    }

    fun onPushNotificationToggled(enabled: Boolean) {
        updatePreferences { withPushEnabled(enabled) }
        trackPreferenceToggle(StringDecoder.getString("anam"), enabled)
    }

    /**
     * Saves whatever the state currently shows, which is the local copy if there is one and the
     * loaded preferences otherwise; nothing is saved while loading.
     */
    fun onSaveChangesClicked() {
        val state = communicationPreferencesUiState.value
        if (state.isLoading) return
        val selroRel = state.selroRel
        analytics.logEvent(
            StringDecoder.getString("anaQ"),
            Bundle(),
            setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )
        // The save call runs on the injected dispatcher, and the state updates and events that
        // follow run there too.
        viewModelScope.launch(dispatcher) {
            val response = selroRelInteractor.saveSelroRel(selroRel)
            // Only a PagedResult response counts as success; any other result changes nothing and
            // emits no event.
            if (response is Resource.PagedResult) {
                selroRelInteractor.onSelroRelConfirmed()
                // Clearing the local copy, when it still matches what was saved, makes the screen
                // show the interactor's preferences again.
                _selroRel.compareAndSet(selroRel, null)
                // SavedEvent is emitted after the local copy is cleared, so a collector reacting
                // to it sees the interactor's preferences as the displayed state.
                _uiEvent.emit(SelroRelUiEvent.SavedEvent)
            }
        }
    }

    fun onSmsNotificationToggled(enabled: Boolean) {
        updatePreferences { withSmsConsent(enabled) }
        trackPreferenceToggle(StringDecoder.getString("anaf"), enabled)
    }

    fun openPrivacyPolicy() {
        analytics.logEvent(
            StringDecoder.getString("anaC"),
            Bundle().apply { putString(StringDecoder.getString("anaY"), StringDecoder.getString("anaL")) },
            setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )
        viewModelScope.launch {
            _uiEvent.emit(SelroRelUiEvent.PrivacyPolicy)
        }
    }

    fun openTermsOfUse() {
        analytics.logEvent(
            StringDecoder.getString("anaP"),
            Bundle().apply { putString(StringDecoder.getString("anay"), StringDecoder.getString("anaH")) },
            setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )
        viewModelScope.launch {
            _uiEvent.emit(SelroRelUiEvent.TermsOfUse)
        }    }

    /**
     * All of these strings are decoded when the companion is first initialized.
     */
    companion object {
        private val TAG = StringDecoder.getString("anI")
        private val KEY_ENABLED = StringDecoder.getString("anD")
        @JvmField
        val EVENT_COMMUNICATION_PREFERENCES_EMAIL_TOGGLED = StringDecoder.getString("anK")

        @JvmField
        val EVENT_COMMUNICATION_PREFERENCES_MARKETING_TOGGLED = StringDecoder.getString("an8")

        @JvmField
        val EVENT_COMMUNICATION_PREFERENCES_PRIVACY_TAP = StringDecoder.getString("anW")

        @JvmField
        val EVENT_COMMUNICATION_PREFERENCES_PUSH_TOGGLED = StringDecoder.getString("anF")

        @JvmField
        val EVENT_COMMUNICATION_PREFERENCES_SAVE_TAP = StringDecoder.getString("anh")
        @JvmField
        val EVENT_COMMUNICATION_PREFERENCES_SMS_TOGGLED = StringDecoder.getString("anb")

        @JvmField
        val EVENT_COMMUNICATION_PREFERENCES_TERMS_TAP = StringDecoder.getString("anR")

        /**
         * Each helper returns a copy with exactly one field changed, so updatePreferences can
         * chain them on either the local or the loaded preferences.
         */
        private inline fun CommunicationPrefs.withEmailConsent(value: Boolean): CommunicationPrefs = copy(emailEnabled = value)

        private inline fun CommunicationPrefs.withMarketingConsent(value: Boolean): CommunicationPrefs = copy(marketingChecked = value)

        private inline fun CommunicationPrefs.withPushEnabled(value: Boolean): CommunicationPrefs = copy(pushEnabled = value)

        private inline fun CommunicationPrefs.withSmsConsent(value: Boolean): CommunicationPrefs = copy(smsEnabled = value)
    }
}
