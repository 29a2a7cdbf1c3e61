package app.shopsupport

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import app.addcard.test.Screen
import app.cards.di3.MyCardDetailsViewModel
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.standin.TxRoutes
import app.start.HostDriver
import app.start.StandInServerRule
import app.text.ObfuscatedStrings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import payment.card.model.CardNetwork

/**
 * Job: contact support by call. The card's all-transactions screen (TransactionsFragment2, opened
 * from the card's recent transactions) shows its help action for a card whose issuer (the bundled
 * bins file, bin 411111) takes disputes; the action opens ContactSupportSheet, whose call button
 * dials the issuer's support number. The sheet writes to the issuer by post: it shows the address
 * and sends no mail intent.
 */
// Its own sandbox, so Compose's frame clock ticks for this screen (see EmailSignInTest).
@Config(instrumentedPackages = ["app.shopsupport.contact"])
@RunWith(RobolectricTestRunner::class)
class ContactSupportTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()

        // Keys (the decoder stand-in shows keys): the help action, the call button.
        const val HELP = "qNNA"
        const val CALL = "qNNVQ"
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        runCatching { controller?.pause()?.stop()?.destroy() }
    }

    @Test
    fun theHelpSheetDialsTheIssuersSupportNumber() {
        controller = HostDriver.launchTo(
            Destination.CARD_DETAILS,
            Bundle().apply { putString(MyCardDetailsViewModel.KEY_CARD_GUID, TxRoutes.CARD_MANY) },
        )
        val activity = controller!!.get()
        (activity as Navigator2).navigateTo(Destination.ALL_TRANSACTIONS) // the card's recent transactions
        HostDriver.settle(activity)
        activity.navigateTo(Destination.ALL_TRANSACTIONS, Bundle().apply {
            putString(ObfuscatedStrings.getString("qNN3F"), "411111")
            putString(ObfuscatedStrings.getString("qNN3h"), TxRoutes.CARD_MANY)
            putSerializable(ObfuscatedStrings.getString("qNN3b"), CardNetwork.VISA)
        })

        assertTrue(Screen.waitUntil { Sheets.nodes(activity).isNotEmpty() && runCatching { Sheets.click(activity, HELP) }.isSuccess })
        assertTrue(Screen.waitUntil { CALL in Sheets.texts(activity) })
        assertTrue(Sheets.texts(activity).containsAll(listOf("Sample address line 1", "Sample address line 2")))
        Sheets.click(activity, CALL)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals("qNNVE", dial.action)
        assertEquals(Uri.parse("qNNVl0000000001"), dial.data)
    }
}
