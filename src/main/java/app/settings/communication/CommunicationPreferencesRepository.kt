/*
 * Loads and saves the user's communication preferences through a remote service and publishes the
 * latest outcome as one StateFlow of Resource. Each load or save first sets the flow to an empty
 * SuccessResult, then runs the service call on the injected dispatcher and maps the reply. A
 * PagedResult becomes data, an ErrorResult keeps its message and code, and a SuccessResult stays
 * empty. Each stage logs an event to both Adobe and Firebase analytics. onNewSession resets the
 * flow so the next load reaches the service again.
 */
package app.settings.communication

import android.os.Bundle
import com.app.analytics.tracking.Analytics
import app.analytics2.AnalyticsProvider
import app.core.di3.Clearable
import app.core.di3.Resource
import app.communication.data.UserPreferenceRepository as CommunicationPreferencesStore
import app.text.ObfuscatedStrings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import javax.inject.Inject

class CommunicationPreferencesRepository @Inject constructor(
    private val userPreferenceRemoteService: UserPreferenceRemoteService,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: Analytics
) : CommunicationPreferencesStore, Clearable {

    /**
     * Starts as LoadingResult, which getUserPreferences treats as not yet fetched.
     */
    private val _selroRel = MutableStateFlow<Resource<CommunicationPreferences>>(Resource.LoadingResult)
    override val selroRel: StateFlow<Resource<CommunicationPreferences>> = _selroRel

    override suspend fun getUserPreferences() {
        // Returns early once data or the in-flight marker is present. ErrorResult and
        // LoadingResult fall through, so a failed load can be retried.
        if (_selroRel.value is Resource.SuccessResult || _selroRel.value is Resource.PagedResult)
            return

        // Because this runs before the network call, a second concurrent call hits the guard above
        // and returns without fetching.
        _selroRel.value = Resource.SuccessResult() // Loading

        analytics.logEvent(
            ObfuscatedStrings.get("aCL"),
            Bundle(),
            setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )

        // The service call runs on the injected dispatcher, and this function suspends until it
        // finishes.
        withContext(ioDispatcher) {
            val result = userPreferenceRemoteService.getUserPreferences()

            // Only PagedResult carries a payload, which the mapper turns into
            // CommunicationPreferences before it is published.
            if (result is Resource.PagedResult) {
                val data =
                    CommunicationPreferencesMapper.toCommunicationPreferences(result.data)

                analytics.logEvent(
                    ObfuscatedStrings.get("aCaq"),
                    Bundle(),
                    setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
                )

                _selroRel.update {
                    Resource.PagedResult(data)
                }

            } else if (result is Resource.ErrorResult) {
                _selroRel.update {
                    // A null service message is replaced by a fixed fallback, so neither the error
                    // state nor the logged parameter is ever null.
                    val error = result.errorMessage ?: ObfuscatedStrings.get("aCaV")
                    analytics.logEvent(
                        ObfuscatedStrings.get("aCaN"),
                        Bundle().apply {
                            putString(ObfuscatedStrings.get("aCa6"), error)
                        },
                        setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
                    )

                    Resource.ErrorResult(
                        error,
                        errorCode = result.errorCode
                    )
                }
            } else if (result is Resource.SuccessResult) {
                // An empty success leaves no data in the flow, yet the guard still blocks further
                // loads until onNewSession.
                _selroRel.update {
                    Resource.SuccessResult()
                }
            }
        }
    }

    /**
     * Resetting to LoadingResult lets the guard in getUserPreferences pass on the next call.
     */
    override fun onNewSession() {
        _selroRel.value = Resource.LoadingResult
    }


    /**
     * There is no guard here, so every save reaches the service. The caller gets the service's raw
     * result, while the flow gets the mapped state.
     */
    override suspend fun saveSelroRel(prefs: CommunicationPreferences): Resource<Unit> {
        _selroRel.value = Resource.SuccessResult() // Loading
        return withContext(ioDispatcher) {
            val result = userPreferenceRemoteService.saveUserPreferences(
                smsPreference = prefs.smsEnabled,
                pushPreference = prefs.pushEnabled,
                emailPreference = prefs.emailEnabled,
                tradeMarketing = prefs.marketingEnabled
            )
            // On success the flow holds the prefs passed in, not data read back from the service.
            if (result is Resource.PagedResult) {
                _selroRel.update {
                    analytics.logEvent(ObfuscatedStrings.get("aCy"), Bundle(), setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS))
                    Resource.PagedResult(prefs)
                }
            } else if (result is Resource.ErrorResult) {
                _selroRel.update {
                    // Uses the same null-message fallback as loading, but with its own string.
                    val error = result.errorMessage ?: ObfuscatedStrings.get("aCH")
                    analytics.logEvent(
                        ObfuscatedStrings.get("aC4"),
                        Bundle().apply {
                            putString(ObfuscatedStrings.get("aCP"), error)
                        },
                        setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
                    )

                    Resource.ErrorResult(
                        error,
                        errorCode = result.errorCode
                    )
                }
            } else if (result is Resource.SuccessResult) {
                _selroRel.update {
                    Resource.SuccessResult()
                }
            }
            result
        }
    }

    /**
     * JvmField exposes these to Java callers as plain static fields, with no getters.
     */
    companion object {
        // events
        @JvmField
        val EVENT_COMMUNICATION_PREFERENCES_LOAD_API_CALL: String =
            ObfuscatedStrings.get("aC3")
        @JvmField
        val EVENT_COMMUNICATION_PREFERENCES_LOAD_ERROR: String =
            ObfuscatedStrings.get("aCl")
        @JvmField
        val EVENT_COMMUNICATION_PREFERENCES_LOAD_SUCCESS: String =
            ObfuscatedStrings.get("aCE")
        @JvmField
        val EVENT_COMMUNICATION_PREFERENCES_SAVE_ERROR: String =
            ObfuscatedStrings.get("aCo")
        @JvmField
        val EVENT_COMMUNICATION_PREFERENCES_SAVE_SUCCESS: String =
            ObfuscatedStrings.get("aCg")

        @JvmField
        val ERROR_MESSAGE: String =
            ObfuscatedStrings.get("aCj")
        @JvmField
        val TAG_ERROR: String = ObfuscatedStrings.get("aCm")
    }
}
