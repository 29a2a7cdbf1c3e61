package app.shopsupport

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.addcard.test.Screen
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.di.component.R
import app.standin.TxRoutes
import app.start.HostDriver
import app.start.StandInServerRule
import app.text.ObfuscatedStrings
import app.transaction.ui.TransactionsFragment2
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
 * as TransactionsFragmentTest opens it) shows its help action for a card whose issuer (the bundled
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
        controller = HostDriver.launch()
        val activity = controller!!.get()
        val navHost = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val graph = navHost.navController.graph.findNode(R.id.nav_card_details) as NavGraph
        graph.setStartDestination(R.id.allTransactions)
        (graph.findNode(R.id.allTransactions) as FragmentNavigator.Destination).setClassName(TransactionsFragment2::class.java.name)
        (activity as Navigator2).navigateTo(Destination.CARD_DETAILS, Bundle().apply {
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
