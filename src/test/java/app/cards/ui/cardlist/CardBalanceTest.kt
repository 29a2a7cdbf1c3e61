package app.cards.ui.cardlist

import app.addcard.test.Screen
import app.cards.di3.CardHomeTest.Companion.A
import app.start.HostDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The card details screen shows the server's balance for the card. Its own sandbox: after an
 * earlier test's Compose screen in the same sandbox, Compose's frame clock stops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ui.carddetails"])
class CardBalanceTest {
    private val screen = WalletCardFragmentTest()

    @org.junit.After
    fun tearDown() = screen.tearDown()

    @Test
    fun showsTheServersBalanceForTheCard() {
        val (activity, fragment) = screen.openDetails(A)
        assertTrue(Screen.waitUntil { fragment.getViewModelClass().cardDetailsUiState.value.cardViewData?.cardGuid == A })
        assertTrue(HostDriver.texts(activity).toString(), Screen.waitUntil { HostDriver.texts(activity).any { it.contains("50.00 USD") } })
    }
}
