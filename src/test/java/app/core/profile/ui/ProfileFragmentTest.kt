package app.core.profile.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.addcard.test.Screen
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.di.component.R
import app.standin.StandInServer
import app.start.HostDriver
import app.viewmodel.di.SettingsViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
        private var server: StandInServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start().pointAppAt()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
            StandInServer.unpointApp()
        }

        // Text keys (the decoder stand-in shows keys): the profile's title, its menu items and logout.
        val MENU = listOf("a1qk", "a1S", "a12", "a1t", "a15", "a1G", "a1d", "a1J")
        const val TERMS = "a15"
        const val LANGUAGE = "a1S"
        val LOCALES = listOf("aPq", "aP6", "aPj", "aPl", "aPo", "aPm")
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        runCatching { controller?.pause()?.stop()?.destroy() }
    }

    @Test
    fun theProfileMenuOpensFromTheStartAndItsTermsItemOpensTheCountrysTermsInTheBrowser() {
        controller = HostDriver.launch()
        val activity = controller!!.get() as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (activity as Navigator2).navigateTo(Destination.PROFILE)
        assertTrue(Screen.allTexts(activity).toString(), Screen.waitUntil { Screen.allTexts(activity).containsAll(MENU) })
        assertEquals(R.id.profileFragment, host.navController.currentDestination?.id)
        // Its view model (SettingsViewModel, from the component) has loaded the user's languages.
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        val state = ViewModelProvider(profile)[SettingsViewModel::class.java].profileUiState.value
        assertEquals(6, state.supportedLocales.size)
        assertEquals("US", state.termsOfUseCountry)

        // The terms item: the document of the remote config's country (US by default) in the browser.
        Screen.click(activity, TERMS)
        var opened: android.content.Intent? = null
        assertTrue(Screen.waitUntil { opened = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            ?: org.robolectric.Shadows.shadowOf(HostDriver.application()).nextStartedActivity; opened != null })
        assertEquals(android.content.Intent.ACTION_VIEW, opened!!.action)
        assertEquals(app.legal.TermsOfServicePath.US_EN.value, opened!!.dataString)
    }

    /**
     * The language item: the locale list opens inside the profile's graph, and the locale chosen there
     * becomes the app's locale (per-app locales) and the user's preferred one. Compose lays out a
     * change that keeps the screen's size in its next frame's draw, which this host does not run:
     * the test asks for that frame's layout (requestLayout on the Compose roots) while it waits.
     */
    @Test
    fun theLanguageItemListsTheLocalesAndTheChosenOneBecomesTheAppsLocale() {
        controller = HostDriver.launch()
        val activity = controller!!.get() as FragmentActivity
        (activity as Navigator2).navigateTo(Destination.PROFILE)
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains(LANGUAGE) })
        Screen.click(activity, LANGUAGE)
        // Its title, the six locales (labels by key) and the save button.
        assertTrue(Screen.waitUntil { frame(activity); Screen.allTexts(activity).containsAll(LOCALES + "a1V0" + "a1V8") })
        Screen.click(activity, "aP6")
        assertTrue(Screen.waitUntil { frame(activity); Screen.nodes(activity).any { "aP6" in Screen.texts(it) } })
        Screen.click(activity, "a1V8")
        val profile = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ProfileFragment
        val settings = ViewModelProvider(profile)[SettingsViewModel::class.java]
        assertTrue(Screen.waitUntil { settings.profileUiState.value.preferredLocale == "aPN" })
        assertEquals("apn", androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    private fun frame(activity: Activity) {
        fun walk(v: android.view.View) {
            if (v is androidx.compose.ui.platform.ViewRootForTest) v.view.requestLayout()
            else if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
    }
}
