package app.transaction.di

import app.di.component.TxProfileViewModels
import app.di.component.TxProfileViewModels.Companion.awaitUntil
import app.standin.TxRoutes
import app.start.StandInServerRule
import app.text.ObfuscatedStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.card.model.CardNetwork

/** Recent transactions on a card's details: CardTransactionsViewModel over TenantApi and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CardTransactionsViewModelTest {
    companion object {
        // Before the application is created, so its server addresses already point here.
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private fun args(guid: String?, bin: String? = "411111", network: CardNetwork? = CardNetwork.VISA) = mapOf(
        ObfuscatedStrings.getString("qNEac") to bin,
        ObfuscatedStrings.getString("qNEaa") to guid,
        ObfuscatedStrings.getString("qNEaq") to network,
    )

    @Test
    fun aCardWithoutGuidOrNetworkAsksNothing() {
        val asked = standIn.server.requestLog().count { it.startsWith("POST /transaction/list") }
        val views = TxProfileViewModels()
        val noGuid = views.create(CardTransactionsViewModel::class.java, args(guid = ""))
        val noNetwork = views.create(CardTransactionsViewModel::class.java, args(TxRoutes.CARD_MANY, network = null))
        // A call would fail at the client's network check (see below) and show its error: none comes.
        val failed = runCatching { awaitUntil(2) { noGuid.uiState.value.error != null || noNetwork.uiState.value.error != null } }
        assertTrue(failed.isFailure)

        assertNull(noGuid.uiState.value.data?.recentTransactionsList?.takeIf { it.isNotEmpty() })
        assertNull(noNetwork.uiState.value.data?.recentTransactionsList?.takeIf { it.isNotEmpty() })
        assertEquals(asked, standIn.server.requestLog().count { it.startsWith("POST /transaction/list") })
    }

    @Test
    fun aFailedCallShowsTheErrorAndEndsLoading() {
        val vm = TxProfileViewModels().create(CardTransactionsViewModel::class.java, args(TxRoutes.CARD_MANY))
        awaitUntil { vm.uiState.value.error != null }

        assertNotNull(vm.uiState.value.error)
        assertFalse(vm.uiState.value.isLoading)
        // The client's network check looks up a hidden service name (the decoder stand-in gives its
        // key), so the call fails before it reaches the stand-in server.
        assertFalse(standIn.server.requestLog().any { it.startsWith("POST /transaction/list") })
    }
}
