/*
 * Application entry point that starts app-wide services once Hilt has injected its fields. It sets
 * up Adobe logging, the Branch instance, two optional card features, feature flags, experiments
 * and the threat-event receiver, in the order written. Locale handling is launched as a coroutine
 * in the injected scope, so it may still be running after onCreate returns.
 */
package app.di.component

import app.legal.DeviceIdentifier
import app.legal.LocationManager2
import app.common.di.MainDispatcher
import app.selrorel.flow.ProfileLocaleManagerImpl
import app.config.primary.fetchToken
import app.core.usecase.ExperimentationAnalyticsStore
import app.flags.usecase.FeatureFlagManager
import app.core.threat.ReceiverRegistration
import app.core.threat.SplunkLogger2
import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueue
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import dagger.hilt.android.HiltAndroidApp
import io.branch.referral.Branch
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.ObfuscatedStrings

@HiltAndroidApp
class MainApplication : BaseApplication() {

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var userInteractor: ProfileLocaleManagerImpl

    @Inject
    lateinit var threatEventManager: ThreatEventQueue

    @Inject
    lateinit var locationManager: LocationManager2

    @Inject
    lateinit var threatEventReceiver: ReceiverRegistration

    @Inject
    lateinit var splunkLogger: SplunkLogger2

    @Inject
    lateinit var abTestManager: ExperimentationAnalyticsStore

    private val TAG = ObfuscatedStrings.getString("qapC")

    override fun onCreate() {
        // This must stay first: Hilt injects the fields here, so every lateinit field above is
        // unset before this call.
        super.onCreate()

        // Verbose logging for the Adobe SDK
        MobileCore.setLogLevel(LoggingMode.VERBOSE)
        MobileCore.initialize(
            this,
            ObfuscatedStrings.getString("qapU")
        )

        DeviceIdentifier.fetchFID()
        fetchToken()

        // This is set before the Branch instance is created, so Branch defers starting a session
        // until one is requested explicitly.
        Branch.expectDelayedSessionInitialization(true)
        Branch.getAutoInstance(this)

        // These go through the FeatureFlags object, not through the injected featureFlagManager,
        // which is initialized further down.
        FeatureFlags.enableOptionalFeature(OptionalFeature.CARD_SET_PIN)
        FeatureFlags.enableOptionalFeature(OptionalFeature.CARD_BILLING_ADDRESS)

        // The call runs on the main dispatcher without blocking onCreate. Later steps do not wait
        // for it.
        coroutineScope.launch(mainDispatcher) {
            userInteractor.handleAppLocaleAtAppLaunch()
        }

        featureFlagManager.initializeFeatureFlagManager(this)
        abTestManager.fetchAllExperiments()

        // The threat-event receiver is registered last, after flags and experiments have been
        // started.
        threatEventReceiver.register()
    }

}
