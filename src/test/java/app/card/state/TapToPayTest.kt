package app.card.state

import app.addcard.test.Screen
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.standin.AddCardRoutes
import app.standin.StandInServer
import app.start.HostDriver
import app.start.StandInServerRule
import io.hexutil.NfcActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding a contactless card from the app's start: the launcher's navigation opens the add screen
 * (AttachCardActivity), whose view model asks the server for a nonce to have the card sign.
 * The refusing server of the last test stays for the class, so the tests run in name order.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TapToPayTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private fun openAddScreen(): AttachCardActivity {
        val launcher = HostDriver.launch().get()
        (launcher as Navigator2).navigateTo(Destination.ADD_CONTACTLESS_CARD_FROM_MENU)
        return Robolectric.buildActivity(AttachCardActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    private fun nfcScreenOpened(attach: AttachCardActivity) =
        generateSequence { shadowOf(attach).nextStartedActivity }.any { it.component?.className == NfcActivity::class.java.name }

    /**
     * The nonce comes, and the screen has the NFC reader build its commands around it; the
     * commands' fixed bytes are hidden hex text (qaKa1, qaKaH, qaKa4), which the decoder stand-in
     * gives as its keys: parsing them fails, so the NFC screen never opens and no card is added.
     */
    @Test
    fun readingTheCardStopsAtTheHiddenCommandBytes() {
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val device = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        standIn.server.rest("POST", "card/nonce") {
            StandInServer.Response.json(200, "{\"success\":true,\"errors\":[],\"serverNonce\":\"0123456789abcdef\"}")
        }
        try {
            val attach = openAddScreen()
            assertTrue(Screen.waitUntil { crashes.any { it is NumberFormatException } })
            assertTrue(standIn.server.requestLog().contains("POST /card/nonce -> 200"))
            assertFalse(nfcScreenOpened(attach))
            assertTrue(AddCardRoutes.data(standIn.server).added.isEmpty())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(device)
        }
    }

    /** A server that gives no nonce: the screen shows the error, then closes. */
    @Test
    fun theServerRefusingANonceClosesTheAddScreen() {
        standIn.server.rest("POST", "card/nonce") { StandInServer.Response.json(503, "{\"success\":false,\"errors\":[\"NO_NONCE\"]}") }
        val attach = openAddScreen()
        assertTrue(Screen.waitUntil { attach.isFinishing })
        assertTrue(standIn.server.requestLog().contains("POST /card/nonce -> 503"))
        assertFalse(nfcScreenOpened(attach))
    }
}
