/*
 * Tests SettingsViewModel from TxProfileViewModels: its navigation flows, its logout flag and the
 * app's language, read back through AppCompatDelegate's application locales. The locales are set
 * to the empty list before each test, so a language chosen in one test cannot leak into the next.
 * Collectors run on an Unconfined scope that is cancelled after each test.
 */
package app.viewmodel.di

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.di.component.TxProfileViewModels
import app.di.component.TxProfileViewModels.Companion.awaitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile menu's view model: its items' navigation and logout, and the app's language. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun setUp() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun menuItemsOpenTheirScreensAndLogoutIsFlagged() {
        val vm = TxProfileViewModels().create(SettingsViewModel::class.java)
        var faq = 0
        var orders = 0
        // Counts emissions rather than reading values, so each open call should add exactly one to
        // its own counter.
        scope.launch { vm.navigateToFaq.collect { faq++ } }
        scope.launch { vm.navigateToOrderHistory.collect { orders++ } }

        vm.openFaq()
        vm.openOrderHistory()
        // Both counts at exactly one show that each call emitted once on its own flow and not on
        // the other.
        awaitUntil { faq == 1 && orders == 1 }

        vm.logoutUser()
        assertTrue(vm.doLogout.value)
    }

    @Test
    fun aChosenLanguageIsAppliedAndKept() {
        val vm = TxProfileViewModels().create(SettingsViewModel::class.java)
        // Keeps profileUiState collected so its value updates while the wait below polls it.
        scope.launch { vm.profileUiState.collect {} }

        vm.updateAppLocale("fr-CA")
        awaitUntil { vm.profileUiState.value.preferredLocale == "fr-CA" }
        // The tag set through the view model comes back unchanged from the application locales:
        // "fr-CA" in, "fr-CA" out.
        assertEquals("fr-CA", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // Kept: the next start of the app reads it back.
        val next = TxProfileViewModels().create(SettingsViewModel::class.java)
        // A second, fresh instance reaches "fr-CA" without any call to updateAppLocale, so it must
        // read the stored choice.
        scope.launch { next.profileUiState.collect {} }
        awaitUntil { next.profileUiState.value.preferredLocale == "fr-CA" }
    }

    @Test
    fun aBlankChoiceLeavesTheLanguageAsItWas() {
        val vm = TxProfileViewModels().create(SettingsViewModel::class.java)
        vm.updateAppLocale("es-MX")
        // A single space sent after "es-MX" leaves the locales at "es-MX", so a blank choice is
        // ignored rather than clearing the language.
        vm.updateAppLocale(" ")
        assertEquals("es-MX", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
