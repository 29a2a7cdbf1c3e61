package app.cards.ui.cardlist

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.addcard.test.Screen
import app.cards.di3.CardHomeTest.Companion.A
import app.start.HostDriver
import app.text.ObfuscatedStrings
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The card details show the merchants of the card's program and, for a BIN with an issuer
 * statement, its link. The link opens the statement with its text under one key (qq2j9); the
 * statement screen reads another (qqdqM), keys the decoder stand-in leaves apart: it shows its
 * fallback. Its own sandbox, as CardBalanceTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.card.viewmodel"])
class CardMerchantsAndIssuerTest {
    private val screen = WalletCardFragmentTest()

    @org.junit.After
    fun tearDown() = screen.tearDown()

    @Test
    fun theDetailsShowTheProgramsMerchantsAndOpenTheIssuerStatement() {
        val (activity, _) = screen.openDetails(A)
        assertTrue(Screen.allTexts(activity).toString(), Screen.waitUntil { Screen.allTexts(activity).containsAll(listOf("Groceries", "Corner Grocer", "Green Market")) })
        Screen.click(activity, ObfuscatedStrings.getString("qq2ao"))
        HostDriver.settle(activity)
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertTrue(host.childFragmentManager.fragments.single() is IssuerStatementFragment)
        assertTrue(HostDriver.texts(activity).toString(), Screen.waitUntil { HostDriver.texts(activity).contains(ObfuscatedStrings.getString("qqdq7")) })
    }
}
