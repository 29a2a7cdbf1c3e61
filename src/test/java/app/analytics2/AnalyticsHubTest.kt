/*
 * Checks that AnalyticsHub sends events to Adobe only for providers that are both requested and
 * switched on, and that it tags them with the experiment data held by the app's A/B store. The
 * first test seeds Target, waits for the store to pick that data up, then logs through the app's
 * own hub and reads what MobileCore recorded. The second builds a hub by hand whose flags enable
 * only Firebase. MobileCore and Target keep their records in shared lists, so every test starts
 * and ends by clearing them.
 */
package app.analytics2

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.analytics.di.AnalyticsServiceFactory
import app.core.remote.fetchUntil
import app.di.component.DaggerAppComponent
import app.di.component.MainApplication
import app.text.ObfuscatedStrings
import client.modules.preferences.PrefsModule
import client.modules.preferences.PreferenceManagerModuleFactory
import client.modules.preferences.SharedPreferencesHelperModuleFactory
import client.modules.preferences.SharedPreferencesModuleFactory
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Target
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsHubTest {
    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    /**
     * Builds the preference chain by hand (prefs, shared preferences, helper, preference manager,
     * user identity) and gives the hub only the Adobe service, so nothing is wired to reach
     * Firebase.
     */
    private fun hub(flags: AnalyticsFeatureFlags): AnalyticsHub {
        val prefs = PrefsModule()
        val repository = PreferenceManagerModuleFactory.providePreferenceManager(
            prefs,
            SharedPreferencesHelperModuleFactory.provideSharedPreferencesHelper(
                prefs, SharedPreferencesModuleFactory.provideSharedPreferences(prefs, app)))
        val store = app.abTestManager
        val adobe = AnalyticsServiceFactory.provideAnalyticsService(flags, app, UserIdentityFactory.newInstance(repository), store)
        return AnalyticsHubFactory.newInstance(listOf(adobe), flags, store)
    }

    /**
     * This runs both before and after each test because the recorded actions, states and
     * activities outlive a single test.
     */
    @Before
    @After
    fun clear() {
        MobileCore.trackedActions.clear()
        MobileCore.trackedStates.clear()
        Target.clearActivities()
    }

    @Test
    fun anEventReachesAdobeUnderThePrefixWithTheExperimentItBelongsTo() = runBlocking {
        // Seeds one Target activity for the CATALOG_LIST screen that names add_to_cart; its map
        // holds the A9 and B values that later come back in the event's context data.
        Target.putActivity(
            "CATALOG_LIST",
            """[{"screenPath":"CATALOG_LIST","componentId":"c","cjaEventName":[{"abH":"add_to_cart"}]}]""",
            "ahqq",
            mapOf("ahqC" to "A9", "ahqH" to "B", "ahqP" to "T1"),
        )
        val store = app.abTestManager
        // Polls until the store's experimentation list is non-empty; if the event were logged
        // earlier, it would carry no activity id or test group.
        store.fetchUntil({ store.getExperimentationAnalytics().value }) { it.isNotEmpty() }
        // The app's own hub, with the analytics flags the app builds (its prefix is a hidden value, used as it is).
        val hub = ((app as GeneratedComponentManagerHolder).generatedComponent() as DaggerAppComponent.SingletonCImpl).analyticsHelper()

        hub.logEvent("add_to_cart", Bundle().apply { putString("sku", "42") }, setOf(AnalyticsProvider.ADOBE_ANALYTICS))
        hub.logScreen("catalog")

        // The match is by suffix because the sent name carries a prefix; single fails if no action
        // matches or if more than one does.
        val action = MobileCore.trackedActions.single { it.name.endsWith("add_to_cart") }
        assertEquals(ObfuscatedStrings.decode("qaG6") + "add_to_cart", action.name)
        assertEquals("42", action.contextData["sku"])
        assertEquals("A9", action.contextData[AnalyticsHub.KEY_ACTIVITY_ID])
        assertEquals("B", action.contextData[AnalyticsHub.KEY_AB_TEST_GROUP])
        assertTrue("catalog" in MobileCore.trackedStates.map { it.name })
    }

    @Test
    fun eventsForAnotherProviderOrASwitchedOffOneAreNotSent() {
        // Only Firebase is enabled, while the hub holds only the Adobe service.
        val flags = AnalyticsFeatureFlags.builder().enable(AnalyticsProvider.FIREBASE_ANALYTICS).build()
        val hub = hub(flags)

        hub.logEvent("a", Bundle(), setOf(AnalyticsProvider.ADOBE_ANALYTICS))
        hub.logEvent("b", Bundle(), setOf(AnalyticsProvider.FIREBASE_ANALYTICS))
        hub.logScreen("s")

        // Neither event reaches Adobe: "a" names Adobe, which these flags leave off, and "b" names
        // only Firebase.
        assertTrue(MobileCore.trackedActions.none { it.name == "a" || it.name == "b" })
        assertTrue(MobileCore.trackedStates.none { it.name == "s" })
    }
}
