/*
 * Builds the feature-flag stack in two branches: the Remote Config instance goes into its
 * repository, and the flag SDK's dynamic API goes into a FlagRegistry. FeatureFlagManager then
 * takes both. The analytics tracker reaches the Remote Config repository only through asLogger,
 * which adapts it when it is not already an AnalyticsLogger.
 */
package app.core.di2

import android.os.Bundle
import app.analytics2.AnalyticsProvider
import app.core.repository.CloudbeesFlagRepository
import app.core.repository.DefaultFirebaseRemoteConfigRepository
import app.core.repository.FlagRegistry
import app.core.repository.RemoteConfigRepository
import app.flags.usecase.FeatureFlagManager
import app.legal.LocationManager2
import app.main.analytics.tracker.AnalyticsTracker
import com.app.analytics.tracking.AnalyticsLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.sdk.configuration.h6bvs7
import io.welleDex.c4hNE2.pKm4B0
import kotlinx.coroutines.CoroutineScope

/**
 * The feature-flag bindings: Firebase Remote Config and the flag SDK's dynamic API, the two
 * repositories over them, and the manager that combines them.
 */
abstract class ProvidersModule {
    /**
     * Companion functions, so callers use them without an instance of the abstract class.
     */
    companion object {
        /**
         * getInstance returns the Remote Config of the default Firebase app, the same object on
         * every call.
         */
        fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        /**
         * The tracker is passed through asLogger, because the repository takes an AnalyticsLogger
         * rather than an AnalyticsTracker.
         */
        fun provideRemoteConfigRepository(
            config: FirebaseRemoteConfig,
            locationManager: LocationManager2,
            analytics: AnalyticsTracker,
            coroutineScope: CoroutineScope,
        ): RemoteConfigRepository =
            DefaultFirebaseRemoteConfigRepository(config, locationManager, analytics.asLogger(), coroutineScope)

        /** The flag SDK's process-wide dynamic API. */
        fun provideDynamicApi(): h6bvs7 = pKm4B0.dynamicApi()

        /**
         * The registry reads its flags from the dynamic API given here.
         */
        fun provideCloudbeesRepository(dynamicApi: h6bvs7): FlagRegistry = CloudbeesFlagRepository(dynamicApi)

        /**
         * The manager gets the Remote Config repository first and the flag registry second.
         */
        fun provideConfigRepository(
            firebaseRemoteConfig: RemoteConfigRepository,
            cloudbeesRepository: FlagRegistry,
        ): FeatureFlagManager = FeatureFlagManager(firebaseRemoteConfig, cloudbeesRepository)

        /** The app's analytics implements both faces; any other tracker logs through its own logEvent. */
        private fun AnalyticsTracker.asLogger(): AnalyticsLogger = this as? AnalyticsLogger ?: run {
            // Captured because inside the object expression this means the anonymous logger, not
            // the tracker.
            val tracker = this
            object : AnalyticsLogger {
                /**
                 * Each member forwards its arguments unchanged to the tracker.
                 */
                override fun logEvent(eventName: String, params: Bundle, providers: Set<AnalyticsProvider>) =
                    tracker.logEvent(eventName, params, providers)

                override fun logScreen(screenName: String) = tracker.logScreen(screenName)

                override fun logException(throwable: Throwable) = tracker.logException(throwable)
            }
        }
    }
}
