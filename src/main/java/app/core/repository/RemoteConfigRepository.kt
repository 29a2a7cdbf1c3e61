package app.core.repository

import kotlinx.coroutines.flow.Flow

/**
 * Repository for fetching and exposing Firebase Remote Config flags.
 */
interface RemoteConfigRepository {

    /**
     * Emits the current value of the purchase flow flag.
     */
    val purchaseFlowEnabled: Flow<Boolean>

    /**
     * Emits the current value of the terms of service country.
     */
    val termsOfServiceCountry: Flow<String>

    /**
     * Fetches the latest parameters from Firebase Remote Config.
     */
    fun fetchUpdatedParameters()

    /**
     * Initializes Firebase Remote Config with default values and fetch interval.
     */
    fun initializeFirebaseRemoteConfig()
}
