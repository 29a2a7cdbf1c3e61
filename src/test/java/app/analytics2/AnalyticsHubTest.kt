package app.analytics2

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.analytics.di.AnalyticsServiceFactory
import app.config.AppConfig
import app.di.component.MainApplication
import client.modules.preferences.PrefsModule
import client.modules.preferences.PreferenceManagerModuleFactory
import client.modules.preferences.SharedPreferencesHelperModuleFactory
import client.modules.preferences.SharedPreferencesModuleFactory
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Target
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsHubTest {
    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    private fun hub(flags: AnalyticsFeatureFlags): Pair<AnalyticsHub, app.core.usecase.ExperimentationAnalyticsStore> {
        val prefs = PrefsModule()
        val repository = PreferenceManagerModuleFactory.providePreferenceManager(
            prefs,
            SharedPreferencesHelperModuleFactory.provideSharedPreferencesHelper(
                prefs, SharedPreferencesModuleFactory.provideSharedPreferences(prefs, app)))
        val store = app.abTestManager
        val adobe = AnalyticsServiceFactory.provideAnalyticsService(flags, app, UserIdentityFactory.newInstance(repository), store)
        return AnalyticsHubFactory.newInstance(listOf(adobe), flags, store) to store
    }

    @After
    fun clear() {
        MobileCore.trackedActions.clear()
        MobileCore.trackedStates.clear()
        Target.clearActivities()
    }

    @Test
    fun anEventReachesAdobeUnderThePrefixWithTheExperimentItBelongsTo() = runBlocking {
        Target.putActivity(
            "CATALOG_LIST",
            """[{"screenPath":"CATALOG_LIST","componentId":"c","cjaEventName":[{"abH":"add_to_cart"}]}]""",
            "ahqq",
            mapOf("ahqC" to "A9", "ahqH" to "B", "ahqP" to "T1"),
        )
        val flags = AnalyticsFeatureFlags.builder()
            .enable(AnalyticsProvider.ADOBE_ANALYTICS, AppConfig("adobe-app"))
            .prefixString("app_")
            .build()
        val (hub, store) = hub(flags)
        store.fetchAllExperiments()
        withTimeout(10_000) { store.getExperimentationAnalytics().first { it.isNotEmpty() } }

        hub.logEvent("add_to_cart", Bundle().apply { putString("sku", "42") }, setOf(AnalyticsProvider.ADOBE_ANALYTICS))
        hub.logScreen("catalog")

        val action = MobileCore.trackedActions.single()
        assertEquals("app_add_to_cart", action.name)
        assertEquals("42", action.contextData["sku"])
        assertEquals("A9", action.contextData[AnalyticsHub.KEY_ACTIVITY_ID])
        assertEquals("B", action.contextData[AnalyticsHub.KEY_AB_TEST_GROUP])
        assertEquals(listOf("catalog"), MobileCore.trackedStates.map { it.name })
    }

    @Test
    fun eventsForAnotherProviderOrASwitchedOffOneAreNotSent() {
        val flags = AnalyticsFeatureFlags.builder().enable(AnalyticsProvider.FIREBASE_ANALYTICS).build()
        val (hub, _) = hub(flags)

        hub.logEvent("a", Bundle(), setOf(AnalyticsProvider.ADOBE_ANALYTICS))
        hub.logEvent("b", Bundle(), setOf(AnalyticsProvider.FIREBASE_ANALYTICS))
        hub.logScreen("s")

        assertEquals(0, MobileCore.trackedActions.size)
        assertEquals(0, MobileCore.trackedStates.size)
    }
}
