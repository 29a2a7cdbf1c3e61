/*
 * Keeps two observable Remote Config values, a purchase-flow boolean and a terms-of-service
 * country string, which start at their flag defaults and are refreshed from Firebase.
 * initializeFirebaseRemoteConfig sets up defaults, a minimum fetch interval and a real-time update
 * listener, then calls fetchUpdatedParameters. All of this work runs in coroutines launched in the
 * injected scope. A full fetch updates both flows, while the listener activates pushed changes and
 * rewrites only the values whose keys changed. Failures become analytics events that carry the
 * exception.
 */
package app.core.repository

import android.os.Bundle
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.app.analytics.tracking.AnalyticsLogger
import app.core2.PurchaseFlowFlag
import app.core.flags.R
import app.core2.RemoteConfigKeys
import app.core2.StringSetting
import app.flags.error.isNetworkError
import app.legal.LocationManager2 as LocationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.text.ObfuscatedStrings

/**
 * Default implementation of [RemoteConfigRepository] using Firebase Remote Config.
 */
class DefaultFirebaseRemoteConfigRepository(
    private val config: FirebaseRemoteConfig,
    private val locationManager: LocationManager,
    private val analytics: AnalyticsLogger,
    private val coroutineScope: CoroutineScope
) : RemoteConfigRepository {

    companion object {
        private val TAG = ObfuscatedStrings.decode("qq7N")
        /**
         * Used as the minimum fetch interval of 720 seconds, or 12 minutes, so a fetchAndActivate
         * within 12 minutes of the last successful fetch can return cached values instead of
         * contacting the backend.
         */
        private const val FETCH_INTERVAL_SECONDS = 720L

        private val EVENT_UPDATE_LISTENER_SUCCESS =
            ObfuscatedStrings.decode("qq76")
        private val EVENT_UPDATE_LISTENER_FAILED =
            ObfuscatedStrings.decode("qq7V")
        private val EVENT_FETCH_SUCCESS =
            ObfuscatedStrings.decode("qq7q")
        private val EVENT_FETCH_FAILED =
            ObfuscatedStrings.decode("qq7a")
        private val TAG_SOURCE =
            ObfuscatedStrings.decode("qq7j")
    }

    /**
     * Seeded from the flag default so collectors get a value before any fetch has finished; as a
     * StateFlow it re-emits only when the assigned value differs.
     */
    private val _purchaseFlowEnabled =
        MutableStateFlow(PurchaseFlowFlag().defaultValue)
    override val purchaseFlowEnabled: StateFlow<Boolean> = _purchaseFlowEnabled.asStateFlow()

    private val _termsOfServiceCountry =
        MutableStateFlow(StringSetting().defaultValue)
    override val termsOfServiceCountry: StateFlow<String> = _termsOfServiceCountry.asStateFlow()

    /**
     * Returns at once and does the work in a new coroutine. Any exception thrown by the fetch or
     * by the state updates after it ends up in the catch block and is reported through
     * logFetchFailure.
     */
    override fun fetchUpdatedParameters() {
        coroutineScope.launch {
            try {
                config.fetchAndActivate().await()
                logEvent("RemoteConfigFetchSuccess")

                // The country is pushed to the location manager before the flows change, so a
                // collector reacting to the new country finds the location manager already
                // updated.
                applyTermsOfServiceCountry()
                updateStateFromRemoteConfig()

                LogInstrumentation.d(
                    "DefaultFirebaseRemoteConfigRepository",
                    "Fetched Remote Config: " +
                            "PurchaseFlowEnabled=${_purchaseFlowEnabled.value}, " +
                            "TermsOfUseCountry=${_termsOfServiceCountry.value}"
                )
            } catch (e: Exception) {
                logFetchFailure(e)
            }
        }
    }

    /**
     * The settings call is awaited before the listener is added. The listener is registered before
     * the first fetch starts, so real-time updates that arrive while that fetch is running are
     * still handled.
     */
    override fun initializeFirebaseRemoteConfig() {
        coroutineScope.launch {
            config.apply {
                setDefaultsAsync(R.xml.remote_config_defaults)
                setConfigSettingsAsync(
                    FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL_SECONDS)
                        .build()
                ).await()
                addOnConfigUpdateListener(configUpdateListener)
            }

            fetchUpdatedParameters()
        }
    }

    /**
     * Every event carries the same fixed string pair. When an exception is given, it is attached
     * as a Serializable value, which works because Throwable implements Serializable.
     */
    private fun logEvent(eventName: String, error: Exception? = null) {
        analytics.logEvent(eventName, Bundle().apply {
            putString(
                ObfuscatedStrings.decode("qq7g"),
                ObfuscatedStrings.decode("qq7m")
            )
            error?.let {
                putSerializable(
                    ObfuscatedStrings.decode("qq7Q"),
                    it
                )
            }
        })
    }

    private fun logFetchFailure(e: Exception) {
        logEvent(ObfuscatedStrings.decode("qq7f"), e)
    }

    private fun applyTermsOfServiceCountry() {
        locationManager.updateCountryCode(
            config.getString(ObfuscatedStrings.decode("qq7y"))
        )
    }

    /**
     * Reads from the activated config, so any key with no fetched value falls back to the defaults
     * set during initialization.
     */
    private fun updateStateFromRemoteConfig() {
        _purchaseFlowEnabled.value =
            config.getBoolean(RemoteConfigKeys.PURCHASE_FLOW)
        _termsOfServiceCountry.value =
            config.getString("terms_of_use_country")
    }

    private fun handleError(e: Exception) {
        // Network failures are only logged locally, other errors are reported to analytics.
        if (e.isNetworkError()) {
            val msg =
                ObfuscatedStrings.decode("qq7Y") + e.message
            LogInstrumentation.d(
                ObfuscatedStrings.decode("qq7L"),
                msg
            )
        } else {
            logEvent(
                ObfuscatedStrings.decode("qq7C"),
                e
            )
        }
    }

    /**
     * Values pushed in real time do not take effect until activate() is called, so the listener
     * activates first and then reads only the keys listed in updatedKeys; values for any other
     * keys keep their current flow values.
     */
    private val configUpdateListener = object : ConfigUpdateListener {
        override fun onUpdate(configUpdate: ConfigUpdate) {
            coroutineScope.launch {
                try {
                    config.activate().await()
                    logEvent("RemoteConfigUpdateListenerSuccess")

                    val keys = configUpdate.updatedKeys
                    if (keys.contains(RemoteConfigKeys.PURCHASE_FLOW)) {
                        _purchaseFlowEnabled.value =
                            config.getBoolean(RemoteConfigKeys.PURCHASE_FLOW)
                    }
                    val termsKey = ObfuscatedStrings.decode("qq71")
                    if (keys.contains(termsKey)) {
                        // Uses the same order as a full fetch: the location manager is updated
                        // first, then the flow.
                        locationManager.updateCountryCode(config.getString(termsKey))
                        _termsOfServiceCountry.value =
                            config.getString(termsKey)
                    }
                } catch (e: Exception) {
                    handleError(e)
                }
            }
        }

        // Runs directly in the Firebase callback rather than in a launched coroutine, and goes
        // through the same network/non-network split as failures in onUpdate.
        override fun onError(error: FirebaseRemoteConfigException) {
            handleError(error)
        }
    }
}
