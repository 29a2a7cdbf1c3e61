/*
 * The test borrows WalletCardFragmentTest's server, openDetails and tearDown to open card A's
 * details. It waits for the view model to hold A and for the balance text to show. It then
 * replaces A's stored balance with 75.0 on the server, taps the refresh icon and waits for the new
 * amount.
 */
package app.cards.ui.cardlist

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.addcard.test.Screen
import app.cards.di3.CardHomeTest.Companion.A
import app.core.text.LocalizedStrings
import app.standin.CardRoutes
import app.start.HostDriver
import app.text.ObfuscatedStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The card details screen shows the server's balance for the card, and the balance card's refresh
 * icon loads it again. Its own sandbox: after an
 * earlier test's Compose screen in the same sandbox, Compose's frame clock stops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ui.carddetails"])
class CardBalanceTest {
    /**
     * A WalletCardFragmentTest instance serves as a helper, and its tearDown is called from this
     * class's.
     */
    private val screen = WalletCardFragmentTest()

    @org.junit.After
    fun tearDown() = screen.tearDown()

    @Test
    fun showsTheServersBalanceForTheCardAndRefreshesIt() {
        val (activity, fragment) = screen.openDetails(A)
        assertTrue(Screen.waitUntil { fragment.getViewModelClass().cardDetailsUiState.value.cardViewData?.cardGuid == A })
        // Passing the texts as the message shows what was on screen if the wait fails.
        assertTrue(HostDriver.texts(activity).toString(), Screen.waitUntil { HostDriver.texts(activity).any { it.contains("50.00 USD") } })

        val cards = CardRoutes.cards(screen.server)
        val old = cards[A]!!
        // A StoredCard that copies every field of the old one but sets the balance to 75.0
        // replaces it in the server's store.
        cards[A] = CardRoutes.StoredCard(old.guid, old.number, old.securityCode, old.expiry, old.createdAt, 75.0, old.currency, old.network, old.clientProgramId)
        // The refresh icon is found by its content description, looked up through LocalizedStrings
        // under the decoded key.
        val refresh = LocalizedStrings.getValueForKey(activity, ObfuscatedStrings.decode("qaH4")).toString()
        // The first node that both carries that description and is clickable is the icon's
        // clickable node.
        Screen.nodes(activity).first { refresh in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(HostDriver.texts(activity).toString(), Screen.waitUntil { HostDriver.texts(activity).any { it.contains("75.00 USD") } })
    }
}
