package app.transaction.ui

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.standin.StandInServer
import app.start.HostDriver
import app.statement.WalletTransaction
import app.text.ObfuscatedStrings
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * Transaction details (Destination.TRANSACTION_DETAILS): from the app's start, the launcher's
 * navigation opens NavScreenFragment, whose screen shows the transaction it was given.
 */
@RunWith(RobolectricTestRunner::class)
class NavScreenFragmentTest {
    companion object {
        private var server: StandInServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start().pointAppAt()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
            StandInServer.unpointApp()
        }
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Opens the details as the app's screens do, through the launcher's Navigator2. */
    private fun open(args: Bundle?): Activity {
        controller = HostDriver.launch()
        val activity = controller!!.get()
        (activity as Navigator2).navigateTo(Destination.TRANSACTION_DETAILS, args)
        HostDriver.settle(activity)
        return activity
    }

    private fun shownFragment(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().single().childFragmentManager.primaryNavigationFragment

    @Test
    fun showsTheTransactionItWasOpenedWith() {
        // The details screen's view model reads the transaction under its own key (qNE1); the list
        // screens write it under others (qNN3R, qNN3k): keys the decoder stand-in leaves apart.
        val tx = WalletTransaction(
            transactionId = "tx-7781", transactionDate = "2026-12-01", amount = "-42.50",
            description = "Corner Grocery purchase",
        )
        val activity = open(Bundle().apply { putParcelable(ObfuscatedStrings.getString("qNE1"), tx) })

        assertTrue(shownFragment(activity) is NavScreenFragment)
        val texts = HostDriver.texts(activity)
        assertTrue(texts.toString(), texts.contains("-42.50"))
        assertTrue(texts.toString(), texts.contains("2026-12-01"))
        assertTrue(texts.toString(), texts.contains("tx-7781"))
    }

    @Test
    fun withoutATransactionShowsAnEmptyOne() {
        val activity = open(null)
        assertTrue(shownFragment(activity) is NavScreenFragment)
        val texts = HostDriver.texts(activity)
        assertFalse(texts.toString(), texts.contains("-42.50"))
        // The empty transaction's amount and id: its placeholder value.
        assertEquals(texts.toString(), 2, texts.count { it == WalletTransaction().amount })
    }
}
