package app.selrorel.flow

import app.consent.model.CommunicationPrefs
import app.core.di3.Resource
import app.di.component.TxProfileViewModels
import app.settings.communication.PREF_PUSH_MARKETING
import app.standin.PrefsRoutes
import app.start.StandInServerRule
import client.modules.preferences.PreferenceManagerModuleFactory
import client.modules.preferences.PrefsModule
import client.modules.preferences.SharedPreferencesHelperModuleFactory
import client.modules.preferences.SharedPreferencesModuleFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home opt-in sheet's use cases (what CardsHomeViewModel's onSelroRel* call): a confirmed
 * choice is saved on the server and the sheet is not offered again.
 */
@RunWith(RobolectricTestRunner::class)
class SelroRelInteractorTest {
    companion object {
        // Before the application is created, so its server addresses already point here.
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    @Before
    fun setUp() {
        PrefsRoutes.reset()
    }

    private fun preferences() = PrefsModule().let { m ->
        PreferenceManagerModuleFactory.providePreferenceManager(m,
            SharedPreferencesHelperModuleFactory.provideSharedPreferencesHelper(m,
                SharedPreferencesModuleFactory.provideSharedPreferences(m, RuntimeEnvironment.getApplication())))
    }

    @Test
    fun aConfirmedChoiceIsNotOfferedAgain() {
        val interactor = TxProfileViewModels().singleton.selroRelInteractor()
        assertTrue(preferences().shouldShowSelroRelSheet())
        // The choice applies to the app the server named when the preferences were read.
        runBlocking { interactor.selroRelDomainModel.first { !it.isLoading } }
        runBlocking { interactor.saveSelroRel(CommunicationPrefs(pushEnabled = true)) }
        interactor.onSelroRelConfirmed()

        assertFalse(preferences().shouldShowSelroRelSheet())
    }

    @Test
    fun aChoiceForNoKnownAppIsRefusedAndChangesNothing() {
        // Saved before the preferences were ever read: the server knows no such app.
        val saved = runBlocking { TxProfileViewModels().singleton.selroRelInteractor().saveSelroRel(CommunicationPrefs(pushEnabled = true)) }
        assertTrue(saved is Resource.ErrorResult)
        assertFalse(PrefsRoutes.isSelected(PREF_PUSH_MARKETING))
        assertTrue(preferences().shouldShowSelroRelSheet())
    }
}
