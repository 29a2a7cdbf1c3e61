package app.flags.usecase

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.analytics2.AnalyticsProvider
import app.common.di.SettingsModule
import app.core.di2.DynamicApiFactory
import app.core.di2.ProvideCloudbeesRepositoryFactory
import app.core.di2.ProvideConfigRepositoryFactory
import app.core.di2.ProvideRemoteConfigRepositoryFactory
import app.core.di2.RemoteConfigFactory
import app.core2.ArchiveCardFlag
import app.core2.PromoBannerFlag
import app.main.analytics.tracker.AnalyticsTracker
import com.google.firebase.FirebaseApp
import io.featureflags.client.FlagOverrides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<String>()

    private fun manager(): FeatureFlagManager {
        FirebaseApp.initializeApp(app)
        val tracker = object : AnalyticsTracker {
            override fun logEvent(name: String, bundle: Bundle, providers: Set<AnalyticsProvider>) { events += name }
            override fun logScreen(screenName: String) {}
            override fun logException(throwable: Throwable) {}
        }
        return ProvideConfigRepositoryFactory.provideConfigRepository(
            ProvideRemoteConfigRepositoryFactory.provideRemoteConfigRepository(
                RemoteConfigFactory.provideRemoteConfig(),
                SettingsModule.INSTANCE.provideSettings(),
                tracker,
                CoroutineScope(SupervisorJob() + Dispatchers.Unconfined),
            ),
            ProvideCloudbeesRepositoryFactory.provideCloudbeesRepository(DynamicApiFactory.provideDynamicApi()),
        )
    }

    @Test
    fun anOverriddenFlagChangesTheValueTheManagerServes() = runBlocking {
        val manager = manager()
        manager.initializeFeatureFlagManager(app)
        assertFalse(manager.getFlag<ArchiveCardFlag>().first().value)

        FlagOverrides.getInstance().setOverride("ArchiveCardEnabled", "true")
        manager.initializeFeatureFlagManager(app)

        assertTrue(manager.getFlag<ArchiveCardFlag>().first().value)
        FlagOverrides.getInstance().clearOverride("ArchiveCardEnabled")
    }

    @Test
    fun aCloudbeesFlagCombinedWithTheFirebasePurchaseFlowStaysOffWhileThePurchaseFlowIsOff() = runBlocking {
        val manager = manager()
        manager.initializeFeatureFlagManager(app)
        FlagOverrides.getInstance().setOverride("PromoBannerEnabled", "true")
        manager.initializeFeatureFlagManager(app)

        assertTrue(manager.getFlag<PromoBannerFlag>().first().value)
        // Remote config has no fetched value here, so the purchase flow keeps its default: off.
        assertFalse(manager.firebaseRemoteConfig.purchaseFlowEnabled.value)
        assertFalse(manager.combineFirebaseFlag { PromoBannerFlag(value = it) }.first().value)
        FlagOverrides.getInstance().clearOverride("PromoBannerEnabled")
    }
}
