/*
 * Checks when ShouldDisplayBannerUseCaseImpl shows a PromoBanner, by country and by start and
 * expiry dates, and that the preference manager remembers a dismissal. The use case gets an
 * AnalyticsHelper stub whose only effect is to record exceptions in reported, so a test can count
 * what the use case reported.
 */
package app.promo.banner

import android.app.Application
import android.os.Bundle
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsProvider
import app.cards.selection.ShouldDisplayBannerUseCaseImpl
import client.modules.preferences.PreferenceManagerModuleFactory
import client.modules.preferences.PrefsModule
import client.modules.preferences.SharedPreferencesHelperModuleFactory
import client.modules.preferences.SharedPreferencesModuleFactory
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home promo banner: shown in its countries and dates, until the user dismisses it. */
@RunWith(RobolectricTestRunner::class)
class PromoBannerTest {
    /**
     * Filled only by logException; JUnit makes a new instance per test, so each test starts with
     * it empty.
     */
    private val reported = mutableListOf<Throwable>()
    private val analytics = object : AnalyticsHelper {
        override fun logEvent(name: String, bundle: Bundle, providers: Set<AnalyticsProvider>) {}
        override fun logScreen(screenName: String) {}
        override fun logException(throwable: Throwable) { reported += throwable }
    }
    private val shouldDisplay = ShouldDisplayBannerUseCaseImpl(analytics)

    private fun banner(start: LocalDate, end: LocalDate) = PromoBanner(
        supportedCountries = listOf("US", "CA"),
        startDate = start.toString(),
        expirationDate = end.toString(),
    )

    @Test
    fun showsInItsCountriesFromItsStartThroughItsExpiry() {
        val today = LocalDate.now()
        // "ca" is shown though the list holds "CA", so the country match ignores case; a banner
        // starting and expiring today is shown, so both ends of the window count.
        assertTrue(shouldDisplay(banner(today, today), "ca"))
        assertFalse(shouldDisplay(banner(today, today), "MX"))
        assertFalse(shouldDisplay(banner(today, today), null))
        // Windows wholly in the future, then wholly in the past, both hide the banner.
        assertFalse(shouldDisplay(banner(today.plusDays(1), today.plusDays(9)), "US"))
        assertFalse(shouldDisplay(banner(today.minusDays(9), today.minusDays(1)), "US"))
    }

    @Test
    fun anUnreadableDateHidesItAndIsReported() {
        // "soon" is no date, so the banner is hidden and exactly one exception is reported.
        assertFalse(shouldDisplay(PromoBanner(supportedCountries = listOf("US"), startDate = "soon"), "US"))
        assertEquals(1, reported.size)
    }

    @Test
    fun aDismissedBannerStaysDismissed() {
        val module = PrefsModule()
        // Built by hand from the module factories over the Robolectric application's shared
        // preferences.
        val prefs = PreferenceManagerModuleFactory.providePreferenceManager(module,
            SharedPreferencesHelperModuleFactory.provideSharedPreferencesHelper(module,
                SharedPreferencesModuleFactory.provideSharedPreferences(module, RuntimeEnvironment.getApplication())))
        assertFalse(prefs.isBannerDismissed(PromoBanner().id))
        prefs.setBannerDismissed(PromoBanner().id)
        assertTrue(prefs.isBannerDismissed(PromoBanner().id))
    }
}
