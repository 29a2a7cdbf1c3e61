package app.core.profile.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.addcard.test.Screen
import app.core.preview.Destination
import app.di.component.R
import app.start.HostDriver
import app.start.StandInServerRule
import app.viewmodel.di.SettingsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Job: the profile menu (ProfileFragment -> SettingsNavHost -> ProfileScreenContent over
 * SettingsViewModel), from the app's start: the card screens open the profile through the
 * launcher's Navigator2 (Destination.PROFILE -> the root graph's profileFragment).
 */
// Its own sandbox: after an earlier test's Compose screen in the same sandbox, Compose's frame
// clock no longer ticks and the screens here would not recompose.
@Config(instrumentedPackages = ["app.core.profile"])
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()

        // Text keys (the decoder stand-in shows keys): the profile's title, its menu items and logout.
        val MENU = listOf("a1qk", "a1S", "a12", "a1t", "a15", "a1G", "a1d", "a1J")
        const val TERMS = "a15"
        const val ORDER_HISTORY = "a1t"
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        runCatching { controller?.pause()?.stop()?.destroy() }
    }

    @Test
    fun theProfileMenuOpensFromTheStartItsTermsItemTheCountrysTermsAndItsOrdersItemTheShop() {
        controller = HostDriver.launchTo(Destination.PROFILE)
        val activity = controller!!.get() as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(Screen.allTexts(activity).toString(), Screen.waitUntil { Screen.allTexts(activity).containsAll(MENU) })
        assertEquals(R.id.profileFragment, host.navController.currentDestination?.id)
        // Its view model (SettingsViewModel, from the component) has loaded the user's languages.
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        val settings = ViewModelProvider(profile)[SettingsViewModel::class.java]
        assertTrue(Screen.waitUntil { settings.profileUiState.value.supportedLocales.isNotEmpty() })
        val state = settings.profileUiState.value
        assertEquals(6, state.supportedLocales.size)
        assertEquals("US", state.termsOfUseCountry)

        // The terms item: the document of the remote config's country (US by default) in the browser.
        Screen.click(activity, TERMS)
        var opened: android.content.Intent? = null
        assertTrue(Screen.waitUntil { opened = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            ?: org.robolectric.Shadows.shadowOf(HostDriver.application()).nextStartedActivity; opened != null })
        assertEquals(android.content.Intent.ACTION_VIEW, opened!!.action)
        assertEquals(app.legal.TermsOfServicePath.US_EN.value, opened!!.dataString)

        // The order-history item: the launcher opens the shop's graph (Destination.ORDER_HISTORY) with
        // the history argument, written under one hidden key (avo) and read under another (q6uH), so
        // the shop starts at its catalogue.
        Screen.click(activity, ORDER_HISTORY)
        assertTrue(Screen.waitUntil { host.navController.currentDestination?.id == R.id.shoppingMainFragment })
        assertEquals("avg", host.navController.currentBackStackEntry?.arguments?.getString("avo"))
    }
}
