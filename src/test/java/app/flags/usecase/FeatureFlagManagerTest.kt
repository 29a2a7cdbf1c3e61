package app.flags.usecase

import androidx.test.core.app.ApplicationProvider
import app.core2.ArchiveCardFlag
import app.core2.CardActivationFlag
import app.core2.PromoBannerFlag
import app.core2.SendGiftTabFlag
import app.core2.StringSetting
import app.di.component.MainApplication
import io.welleDex.c4hNE2.pKm4B0
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner


@RunWith(RobolectricTestRunner::class)
class FeatureFlagManagerTest {
    private val app: MainApplication = ApplicationProvider.getApplicationContext()
    private val manager: FeatureFlagManager get() = app.featureFlagManager

    /**
     * Through the key stand-in the Cloudbees flags read their defaults: the SDK's boolean literals
     * and its flag-added event are hidden values, so an override (FlagListActivity's) does not
     * reach the flags the repository registers after setup.
     */
    @Test
    fun theManagerServesEachFlagFromItsSourceWithTheDefaultsUntilAFetchSucceeds() = runBlocking {
        assertFalse(manager.getFlag<ArchiveCardFlag>().first().value)
        assertFalse(manager.getFlag<SendGiftTabFlag>().first().value)
        assertEquals(StringSetting().defaultValue, manager.getFlag<StringSetting>().first().value)
        // A flag the repository does not publish is served as a fresh flag with its default.
        assertEquals(CardActivationFlag(), manager.getFlag<CardActivationFlag>().first())
        assertTrue(pKm4B0.getFlagRepository().allFlags.keys.containsAll(listOf("ArchiveCardEnabled", "PromoBannerEnabled")))
    }

    @Test
    fun aCloudbeesFlagCombinedWithTheFirebasePurchaseFlowStaysOffWhileThePurchaseFlowIsOff() = runBlocking {
        // Remote config has no fetched value here, so the purchase flow keeps its default: off.
        assertFalse(manager.firebaseRemoteConfig.purchaseFlowEnabled.first())
        assertFalse(manager.combineFirebaseFlag<PromoBannerFlag> { PromoBannerFlag(value = it) }.first().value)
    }
}
