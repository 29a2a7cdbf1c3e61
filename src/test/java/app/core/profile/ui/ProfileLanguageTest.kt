package app.core.profile.ui

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.addcard.test.Screen
import app.core.preview.Destination
import app.di.component.AuthActivity
import app.di.component.R
import app.start.HostDriver
import app.start.StandInServerRule
import app.text.ObfuscatedStrings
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
 * Job: change the app's language from the start (profile menu -> the settings graph's locale list ->
 * save). The list is a new destination of the settings graph: the test asks for its layout while it
 * waits (Screen.layout).
 */
// Its own sandbox (a second Compose screen test in ProfileFragmentTest's sandbox would not recompose).
@Config(instrumentedPackages = ["com.app.profile"])
@RunWith(RobolectricTestRunner::class)
class ProfileLanguageTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()

        const val LANGUAGE = "a1S"
        val LOCALES = listOf("aPq", "aP6", "aPj", "aPl", "aPo", "aPm")
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        runCatching { controller?.pause()?.stop()?.destroy() }
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /**
     * At a start with no kept choice, the system's language is the app's when the app supports it;
     * the supported tags are hidden values, so none matches here and the fallback is applied and kept.
     */
    @Test
    fun aStartWithoutAChoiceAppliesAndKeepsTheFallbackLanguage() {
        controller = HostDriver.launch()
        val fallback = ObfuscatedStrings.getString("aH8")
        val applied = LocaleListCompat.forLanguageTags(fallback).toLanguageTags()
        assertTrue(Screen.waitUntil { AppCompatDelegate.getApplicationLocales().toLanguageTags() == applied })
        val preferences = (controller!!.get() as AuthActivity).sharedPreferenceRepository
        assertEquals(fallback, preferences.getPreferenceValue(ObfuscatedStrings.getString("qapVV")))
    }

    @Test
    fun theLanguageItemListsTheLocalesAndTheChosenOneBecomesTheAppsLocale() {
        controller = HostDriver.launchTo(Destination.PROFILE)
        val activity = controller!!.get() as FragmentActivity
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains(LANGUAGE) })
        Screen.click(activity, LANGUAGE)
        // Its title, the six locales (labels by key) and the save button.
        assertTrue(Screen.waitUntil { Screen.layout(activity); Screen.allTexts(activity).containsAll(LOCALES + "a1V0" + "a1V8") })
        Screen.click(activity, "aP6")
        // The save button is enabled once the pending choice differs from the current locale.
        assertTrue(Screen.waitUntil {
            Screen.layout(activity)
            Screen.nodes(activity).any { n ->
                SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config &&
                    ("a1V8" in Screen.texts(n) || n.children.any { "a1V8" in Screen.texts(it) })
            }
        })
        Screen.click(activity, "a1V8")
        val profile = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ProfileFragment
        val settings = ViewModelProvider(profile)[SettingsViewModel::class.java]
        // The choice is kept as the preferred locale and is the app's locale (per-app locales).
        assertTrue(Screen.waitUntil { settings.profileUiState.value.preferredLocale == "aPN" })
        assertEquals("apn", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // Kept where the launcher and the web widgets read it.
        val preferences = (activity as AuthActivity).sharedPreferenceRepository
        assertEquals("aPN", preferences.getPreferenceValue(ObfuscatedStrings.getString("qapVV")))
    }
}
