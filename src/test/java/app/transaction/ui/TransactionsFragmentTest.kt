package app.transaction.ui

import android.app.Activity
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import payment.card.model.CardNetwork

/**
 * The transaction lists from the app's start, through the launcher's navigation into the card's graph
 * (nav_card_details): the card's details, its recent transactions (TransactionsFragment) and from
 * there all its transactions (TransactionsFragment2). Both loads go through the app's client, whose
 * network check looks up a hidden service name (qqiy): the call stops before the stand-in server and
 * each screen shows its own message for a failed load.
 */
// Its own sandbox, so Compose's frame clock ticks for these screens (see EmailSignInTest).
@Config(instrumentedPackages = ["app.transaction.screens"])
@RunWith(RobolectricTestRunner::class)
class TransactionsFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        runCatching { controller?.pause()?.stop()?.destroy() }
    }

    private fun asked() = standIn.server.requestLog().count { it.startsWith("POST /transaction/list") }

    @Test
    fun theRecentTransactionsOpenAllOfThemAndEachShowsItsMessageForAFailedLoad() {
        controller = HostDriver.launchTo(
            Destination.CARD_DETAILS,
            Bundle().apply { putString(MyCardDetailsViewModel.KEY_CARD_GUID, TxRoutes.CARD_MANY) },
        )
        val activity = controller!!.get()
        HostDriver.settle(activity)
        val before = asked()
        (activity as Navigator2).navigateTo(
            Destination.ALL_TRANSACTIONS,
            Bundle().apply {
                putString(ObfuscatedStrings.getString("qNEac"), "411111")
                putString(ObfuscatedStrings.getString("qNEaa"), TxRoutes.CARD_MANY)
                putSerializable(ObfuscatedStrings.getString("qNEaq"), CardNetwork.VISA)
            },
        )
        HostDriver.settle(activity)
        assertTrue(HostDriver.current(activity) is TransactionsFragment)
        val message = ObfuscatedStrings.getString("qNNNk")
        assertTrue(HostDriver.texts(activity).toString(), Screen.waitUntil { message in HostDriver.texts(activity) })
        assertFalse(asked() > before)

        // What the recent transactions' "see all" sends.
        activity.navigateTo(
            Destination.ALL_TRANSACTIONS,
            Bundle().apply {
                putString(ObfuscatedStrings.getString("qNN3F"), "411111")
                putString(ObfuscatedStrings.getString("qNN3h"), TxRoutes.CARD_MANY)
                putSerializable(ObfuscatedStrings.getString("qNN3b"), CardNetwork.VISA)
            },
        )
        HostDriver.settle(activity)
        assertTrue(HostDriver.current(activity) is TransactionsFragment2)
        // The screen's title, and for the default range (last 30 days) its message instead of rows.
        val shown = listOf(ObfuscatedStrings.getString("qNNI"), ObfuscatedStrings.getString("qNNqu"))
        assertTrue(HostDriver.texts(activity).toString(), Screen.waitUntil { HostDriver.texts(activity).containsAll(shown) })
    }
}
