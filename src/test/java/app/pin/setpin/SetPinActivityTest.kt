package app.pin.setpin

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import app.addcard.test.Screen
import app.core.preview.Destination
import app.standin.AddCardRoutes
import app.start.HostDriver
import app.start.StandInServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Setting a card's PIN from the app's start: Destination.SET_PIN opens the set-PIN screen with the
 * card's GUID; the PIN typed twice on the screen goes to the stand-in server (PUT card/pin) and the
 * screen returns RESULT_OK to the card details.
 */
@RunWith(RobolectricTestRunner::class)
class SetPinActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        controllers.asReversed().forEach { it.pause().stop().destroy() }
    }

    private fun open(extras: Bundle): SetPinActivity {
        controllers += HostDriver.launchTo(Destination.SET_PIN, extras)
        return HostDriver.started(SetPinActivity::class.java).also { controllers += it }.get()
    }

    private fun card(guid: String) = Bundle().apply { putString("aZQ", guid) }

    @Test
    fun thePinTypedTwiceOnTheScreenIsStoredAndTheScreenReturnsOk() {
        val activity = open(card("card-guid-7"))
        assertTrue(Screen.waitUntil { Screen.textFields(activity).size == 2 })
        // The screen is secured while the PIN is on it.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        Screen.type(Screen.textFields(activity)[0], "7305")
        Screen.type(Screen.textFields(activity)[1], "7305")
        Screen.click(activity, "Set pin submit")

        // The screen's success state (on which it closes with RESULT_OK) follows the server's
        // answer; CardPinUpdater's empty SuccessResult before it only marks the request in flight.
        val pins = AddCardRoutes.data(standIn.server).pins
        assertTrue(Screen.waitUntil { pins["card-guid-7"] != null })
        assertEquals("7305", pins["card-guid-7"])
        assertTrue(Screen.waitUntil { activity.getViewModelClass().uiState.value.isSetPinSuccessful })
    }

    @Test
    fun withoutACardTheScreenSaysSoAndCloses() {
        val activity = open(Bundle())
        assertTrue(activity.isFinishing)
        assertEquals("aZl", ShadowToast.getTextOfLatestToast())
        assertTrue(Screen.textFields(activity).isEmpty())
    }
}
