package app.pin.viewmodel

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.addcard.test.Screen
import app.pin.event.PinUiEvent
import app.pin.state.SnackBarMessage
import app.pin.state.SnackBarState
import app.standin.AddCardRoutes
import app.start.HostDriver
import app.start.StandInServerRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * Setting a card's PIN: the set-PIN view model as the app builds it (SetPinActionImpl ->
 * CardPinUpdater -> PUT card/pin on the stand-in server), driven by the screen's events.
 */
@RunWith(RobolectricTestRunner::class)
class SetPinViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    /**
     * Set by viewModel(); tearDown's safe calls cover a test that never launched a host.
     */
    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Each call launches a fresh host activity and keeps its controller for tearDown; the GUID set
     * here is the card the PUT is made for.
     */
    private fun viewModel(cardGuid: String): SetPinViewModel {
        controller = HostDriver.launch()
        val viewModel = ViewModelProvider(controller!!.get() as ComponentActivity)[SetPinViewModel::class.java]
        viewModel.setCardGuid(cardGuid)
        return viewModel
    }

    /**
     * Sends the new PIN, then its confirmation, then CloseRequested with an empty callback, which
     * the tests treat as the submit step.
     */
    private fun enter(viewModel: SetPinViewModel, newPin: String, confirmPin: String) {
        viewModel.handleSetPinUIEvent(PinUiEvent.NewPinEntered(newPin))
        viewModel.handleSetPinUIEvent(PinUiEvent.ConfirmPinEntered(confirmPin))
        viewModel.handleSetPinUIEvent(PinUiEvent.CloseRequested {})
    }

    @Test
    fun aMismatchedOrShortPinIsRefusedWithoutAsking() {
        val pins = AddCardRoutes.data(standIn.server).pins
        val viewModel = viewModel("card-guid-2")

        // "4821" and "4812" differ in their last two digits, so the pair does not match.
        enter(viewModel, "4821", "4812")
        assertEquals("aXj" to SnackBarState.Error, viewModel.snackBarData.value.let { it.key to it.snackBarState })
        // Two digits, shorter than the four a PIN needs.
        enter(viewModel, "48", "48")
        assertEquals("aXN", viewModel.snackBarData.value.key)
        // More than four digits, or a letter, is not taken into the field at all.
        viewModel.handleSetPinUIEvent(PinUiEvent.NewPinEntered("48215"))
        viewModel.handleSetPinUIEvent(PinUiEvent.NewPinEntered("48a"))
        // The field still holds "48" from the previous entry, so neither of the two inputs above
        // was taken.
        assertEquals("48", viewModel.uiState.value.newPin)

        // Waits a full second on a condition that never holds, giving any request time to reach
        // the server before the checks that nothing was stored.
        Screen.waitUntil(java.time.Duration.ofSeconds(1)) { false }
        assertFalse(viewModel.uiState.value.isSetPinSuccessful)
        assertNull(pins["card-guid-2"])
    }

    /** The server refuses the PIN: no success, and each refusal shows its message again. */
    @Test
    fun aRefusedPinIsNoSuccessAndEachRefusalIsShown() {
        val viewModel = viewModel("")
        val shown = mutableListOf<SnackBarMessage>()
        // Unconfined collection appends each emission as it happens, so the list counts each
        // refusal separately.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.snackBarData.collect { shown += it } }
        enter(viewModel, "4821", "4821")
        assertTrue(Screen.waitUntil { shown.count { it.snackBarState == SnackBarState.Error } == 1 })
        assertFalse(viewModel.uiState.value.isSetPinSuccessful)
        // Submitting again with the same fields should raise a second error.
        viewModel.handleSetPinUIEvent(PinUiEvent.CloseRequested {})
        assertTrue(Screen.waitUntil { shown.count { it.snackBarState == SnackBarState.Error } == 2 })
        assertFalse(viewModel.uiState.value.isSetPinSuccessful)
        // Stops the collector so it does not outlive the test.
        watch.cancel()
    }
}
