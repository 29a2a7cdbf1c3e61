package app.viewmodel.di

import app.di.component.TxProfileViewModels
import app.di.component.TxProfileViewModels.Companion.awaitUntil
import app.settings.communication.PREF_EMAIL_MARKETING
import app.settings.communication.PREF_MARKETING
import app.settings.communication.PREF_PUSH_MARKETING
import app.settings.communication.PREF_SMS_MARKETING
import app.standin.PrefsRoutes
import app.start.StandInServerRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Communication preferences: read from and saved to the server's GraphQL user preferences. */
@RunWith(RobolectricTestRunner::class)
class CommunicationPreferencesViewModelTest {
    companion object {
        // Before the application is created, so its server addresses already point here.
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }
    /**
     * Unconfined runs each launched collector on the calling thread until its first suspension, so
     * collection has begun by the time launch returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun setUp() {
        PrefsRoutes.reset()
    }

    @After
    fun tearDown() {
        // Stops every collector the tests launched; without it they would keep collecting after
        // the test ends.
        scope.cancel()
    }

    private fun loaded(): CommunicationPreferencesViewModel {
        val vm = TxProfileViewModels().create(CommunicationPreferencesViewModel::class.java)
        scope.launch { vm.communicationPreferencesUiState.collect {} }
        awaitUntil { !vm.communicationPreferencesUiState.value.isLoading }
        return vm
    }

    @Test
    fun togglesAreAddedUpAndIgnoredWhileLoading() {
        val vm = TxProfileViewModels().create(CommunicationPreferencesViewModel::class.java)
        // Not collected yet: still loading, so the toggle is dropped.
        vm.onSmsNotificationToggled(true)
        scope.launch { vm.communicationPreferencesUiState.collect {} }
        awaitUntil { !vm.communicationPreferencesUiState.value.isLoading }
        // Loading has ended and SMS is still off, so the toggle sent before collection began had
        // no effect.
        assertFalse(vm.communicationPreferencesUiState.value.selroRel.smsEnabled)

        vm.onSmsNotificationToggled(true)
        vm.onPushNotificationToggled(true)
        // Waits on the push flag, the later of the two toggles, then checks both together, so a
        // lost SMS toggle fails the pair comparison.
        awaitUntil { vm.communicationPreferencesUiState.value.selroRel.pushEnabled }
        val shown = vm.communicationPreferencesUiState.value.selroRel
        assertEquals(true to true, shown.smsEnabled to shown.pushEnabled)
    }
}
