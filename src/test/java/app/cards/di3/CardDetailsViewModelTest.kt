package app.cards.di3

import app.cards.di3.CardHomeTest.Companion.A
import app.di.component.TxProfileViewModels
import app.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The card details (MyCardDetailsViewModel), made by the launcher's Hilt factory in the app as it
 * starts, with the card's GUID in its navigation arguments as the carousel puts it.
 */
@RunWith(RobolectricTestRunner::class)
class CardDetailsViewModelTest {
    private val server = StandInServer.start().pointAppAt()
    private val app = TxProfileViewModels()

    @After
    fun tearDown() {
        app.close()
        server.close()
        StandInServer.unpointApp()
    }

    private fun open(guid: String) =
        app.create(MyCardDetailsViewModel::class.java, mapOf(MyCardDetailsViewModel.KEY_CARD_GUID to guid))

    /**
     * Once the prompt has succeeded the screen calls revealCardDetails: the server seals the number
     * for the app's key and the details show it. (The prompt itself is asked for only while the
     * details count as masked; the masked placeholder is a hidden value, which the decoder stand-in
     * gives as its non-empty key, so with it the details count as revealed from the start.)
     */
    @Test
    fun revealingShowsTheNumberTheServerHoldsForTheCard() {
        val details = open(A)
        TxProfileViewModels.awaitUntil(20) { details.cardDetailsUiState.value.cardViewData?.cardGuid == A }
        details.revealCardDetails()
        TxProfileViewModels.awaitUntil(20) { details.cardDetailsUiState.value.displayCardNumber == "4111111111111111" }
        assertTrue(details.isUnmasked.value)
        assertTrue(server.requestLog().contains("POST /card/unmask -> 200"))
    }

    @Test
    fun aCardTheServerDoesNotKnowShowsNoCard() {
        val details = open("c1a7f3e0-0009-4a51-9d1e-6f0a1b2c3d09")
        TxProfileViewModels.awaitUntil(20) { server.requestLog().any { it.startsWith("POST /card/details") } }
        TxProfileViewModels.awaitUntil(5) { !details.cardDetailsUiState.value.isProgressVisible }
        assertNull(details.cardDetailsUiState.value.cardViewData)
    }
}
