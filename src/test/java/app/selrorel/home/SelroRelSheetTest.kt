package app.selrorel.home

import android.app.Activity
import app.addcard.test.Screen
import app.cards.di3.MyCardViewModel
import app.core.di3.Resource
import app.di.component.DaggerAppComponent
import app.start.HostDriver
import app.start.StandInServerRule
import client.modules.preferences.PreferenceManagerModuleFactory
import client.modules.preferences.PrefsModule
import client.modules.preferences.SharedPreferencesHelperModuleFactory
import client.modules.preferences.SharedPreferencesModuleFactory
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job: the home opt-in sheet (SelroRelSheet over CardsHomeViewModel.shouldShowSelroRelSheet). After
 * sign-in the home loads the cards, then the user's preferences, which decide whether the sheet is
 * offered. That read goes through the app's shop OkHttp client, whose NetworkCheckInterceptor asks
 * for the hidden service name "qqiy" (left as it is): the job stops there, the preferences stay an
 * error, the sheet is not offered and nothing is recorded, so it is asked for again next time.
 */
// Its own sandbox, so Compose's frame clock ticks for this screen (see EmailSignInTest).
@Config(instrumentedPackages = ["app.selrorel.home"])
@RunWith(RobolectricTestRunner::class)
class SelroRelSheetTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun theHomesPreferencesReadStopsAtTheHiddenConnectivityNameSoTheSheetIsNotOffered() {
        val (_, host) = HostDriver.home(signedIn = true).also { controller = it.controller }
        val home = HostDriver.viewModel<MyCardViewModel>(host)
        val component = (HostDriver.application() as GeneratedComponentManagerHolder).generatedComponent() as DaggerAppComponent.SingletonCImpl
        val preferences = component.communicationPreferencesRepository().selroRel

        assertTrue(Screen.waitUntil(Duration.ofSeconds(20)) { home.mainScreenUiState.value.latestCardsList.size == 3 })
        assertTrue(preferences.value.toString(), Screen.waitUntil { preferences.value is Resource.ErrorResult })
        assertFalse(home.showSelroRelSheet.value)
        assertNull(ShadowDialog.getLatestDialog())
        val prefs = PrefsModule().let { m ->
            PreferenceManagerModuleFactory.providePreferenceManager(m, SharedPreferencesHelperModuleFactory.provideSharedPreferencesHelper(m,
                SharedPreferencesModuleFactory.provideSharedPreferences(m, HostDriver.application())))
        }
        assertTrue(prefs.shouldShowSelroRelSheet())
    }
}
