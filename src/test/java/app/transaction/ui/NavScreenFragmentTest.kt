package app.transaction.ui

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.cards.di3.MyCardDetailsViewModel
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.standin.TxRoutes
import app.start.HostDriver
import app.start.StandInServerRule
import app.statement.WalletTransaction
import app.text.ObfuscatedStrings
import app.transaction.di.SavedStateViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * Transaction details (Destination.TRANSACTION_DETAILS, NavScreenFragment): from the app's start,
 * through the launcher's navigation into the card's graph (nav_card_details).
 */
@RunWith(RobolectricTestRunner::class)
class NavScreenFragmentTest {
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

    private fun navHost(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    @Test
    fun opensTheTransactionAndStopsOnTheHiddenClipboardName() {
        controller = HostDriver.launchTo(
            Destination.CARD_DETAILS,
            Bundle().apply { putString(MyCardDetailsViewModel.KEY_CARD_GUID, TxRoutes.CARD_MANY) },
        )
        val activity = controller!!.get()
        HostDriver.settle(activity)
        // The details screen's view model reads the transaction under its own key (qNE1); the list
        // screens write it under others (qNN3R, qNN3k): keys the decoder stand-in leaves apart.
        val tx = WalletTransaction(transactionId = "tx-7781", amount = "-42.50", description = "Corner Grocery purchase")

        val failure = runCatching {
            (activity as Navigator2).navigateTo(
                Destination.TRANSACTION_DETAILS,
                Bundle().apply { putParcelable(ObfuscatedStrings.getString("qNE1"), tx) },
            )
            HostDriver.settle(activity)
        }.exceptionOrNull()

        // The screen takes the clipboard for its copy action by a hidden system-service name
        // (qNNl0): under the decoder stand-in there is no such service, and its first composition
        // stops there.
        assertTrue(failure.toString(), failure is NullPointerException && failure.message!!.contains("ClipboardManager"))
        val fragment = navHost(activity).childFragmentManager.fragments.filterIsInstance<NavScreenFragment>().single()
        val details = ViewModelProvider(fragment)[SavedStateViewModel::class.java]
        assertEquals(tx, details.transactionDetailsUiState.value.transactionDetails)
    }
}
