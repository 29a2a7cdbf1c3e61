package app.flags.usecase

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.analytics2.AnalyticsProvider
import app.common.di.SettingsModule
import app.core.repository.CloudbeesFlagRepository
import app.core.repository.DefaultFirebaseRemoteConfigRepository
import com.app.analytics.tracking.AnalyticsLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.welleDex.c4hNE2.pKm4B0
import app.core2.ArchiveCardFlag
import app.core2.CardActivationFlag
import app.core2.PromoBannerFlag
import app.core2.SendGiftTabFlag
import app.core2.StringSetting
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
        val tracker = object : AnalyticsLogger {
            override fun logEvent(eventName: String, params: Bundle, providers: Set<AnalyticsProvider>) { events += eventName }
            override fun logScreen(screenName: String) {}
            override fun logException(throwable: Throwable) {}
        }
        return FeatureFlagManager(
            DefaultFirebaseRemoteConfigRepository(
                FirebaseRemoteConfig.getInstance(),
                SettingsModule.provideSettings(),
                tracker,
                CoroutineScope(SupervisorJob() + Dispatchers.Unconfined),
            ),
            CloudbeesFlagRepository(pKm4B0.dynamicApi()),
        )
    }

    /**
     * Through the key stand-in the Cloudbees flags read their defaults: the SDK's boolean literals
     * and its flag-added event are hidden values, so an override (FlagListActivity's) does not
     * reach the flags the repository registers after setup.
     */
    @Test
    fun theManagerServesEachFlagFromItsSourceWithTheDefaultsUntilAFetchSucceeds() = runBlocking {
        val manager = manager()
        manager.initializeFeatureFlagManager(app)

        assertFalse(manager.getFlag<ArchiveCardFlag>().first().value)
        assertFalse(manager.getFlag<SendGiftTabFlag>().first().value)
        assertEquals(StringSetting().defaultValue, manager.getFlag<StringSetting>().first().value)
        // A flag the repository does not publish is served as a fresh flag with its default.
        assertEquals(CardActivationFlag(), manager.getFlag<CardActivationFlag>().first())
        assertTrue(pKm4B0.getFlagRepository().allFlags.keys.containsAll(listOf("ArchiveCardEnabled", "PromoBannerEnabled")))
    }

    @Test
    fun aCloudbeesFlagCombinedWithTheFirebasePurchaseFlowStaysOffWhileThePurchaseFlowIsOff() = runBlocking {
        val manager = manager()
        manager.initializeFeatureFlagManager(app)

        // Remote config has no fetched value here, so the purchase flow keeps its default: off.
        assertFalse(manager.firebaseRemoteConfig.purchaseFlowEnabled.first())
        assertFalse(manager.combineFirebaseFlag<PromoBannerFlag> { PromoBannerFlag(value = it) }.first().value)
    }
}
