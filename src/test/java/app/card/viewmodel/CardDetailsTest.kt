/*
 * Each test builds a new Dagger app component whose card details interactor talks to a
 * StandInServer that the field initializers start and point the app at. The test calls the
 * interactor (refresh, getCardData, reveal or archive) and then waits, through state, for the
 * first emission of cardsDetailsDomainModel that matches a predicate. The test then checks that
 * state together with the server's request log or its stored cards from CardRoutes. The card GUIDs
 * A, B and C come from CardListTest's companion.
 */
package app.card.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.card.viewmodel.CardListTest.Companion.A
import app.card.viewmodel.CardListTest.Companion.B
import app.card.viewmodel.CardListTest.Companion.C
import app.di.component.DaggerAppComponent
import app.standin.CardRoutes
import app.standin.StandInServer
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A card's details and revealing its number: the stand-in server seals the number and security
 * code for the public key the app sends, and the app's own key opens them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardDetailsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and pointAppAt
     * sends the app's requests to it; tearDown undoes both.
     */
    private val server = StandInServer.start().pointAppAt()
    /**
     * A component per test means repositories built by it hold no cards or state from an earlier
     * test.
     */
    private val component = DaggerAppComponent.builder()
        .applicationContextModule(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        .build()
    private val details = component.cardDetailsInteractor()

    @After
    fun tearDown() {
        // Closing and then unpointing returns the app to its unpointed state before the next
        // instance starts its own server.
        server.close()
        StandInServer.unpointApp()
    }

    /**
     * Emissions that fail the predicate are skipped; if none matches within 20 seconds,
     * withTimeout throws and the test fails instead of hanging.
     */
    private fun state(predicate: (CardRevealUiState) -> Boolean): CardRevealUiState = runBlocking {
        withTimeout(20_000) { details.cardsDetailsDomainModel.first(predicate) }
    }

    @Test
    fun detailsShowTheServersBalanceAndStatus() = runBlocking {
        // Setting the stored card to unregistered before the refresh is why showRegisterButton is
        // expected to be true.
        CardRoutes.cards(server)[A]!!.registered = false
        details.refreshCardDetails(A)
        // Matching on the GUID skips earlier states that hold no card or another card.
        val card = state { it.card?.cardGuid == A }.card!!
        assertEquals(50.0, card.cardBalanceAmount!!, 0.0)
        assertEquals("1111", card.cardLastFour)
        assertTrue(card.showRegisterButton)
        assertTrue(card.isCardFavorite)
    }

    @Test
    fun revealShowsTheNumberAndCodeTheServerHoldsForTheCard() = runBlocking {
        // The active list is loaded into the repository before getCardData and the reveal ask for
        // card A.
        component.activeCardsRepository().fetchActiveCards()
        details.getCardData(A)
        // The expiry passed here is what the revealed details are expected to echo back below.
        details.revealCardDetails(A, isTap2PayCard = false, cardExpiry = "12/29")
        val revealed = state { it.revealedCardDetails?.pan == "4111111111111111" }.revealedCardDetails!!
        assertEquals("123", revealed.cvv)
        assertEquals("12/29", revealed.expiry)
        assertTrue(server.requestLog().contains("POST /card/unmask -> 200"))
    }

    @Test
    fun aTap2PayCardIsRevealedThroughTheVirtualCard() = runBlocking {
        // With isTap2PayCard set, the log is expected to show the issue-virtual-card request
        // rather than unmask.
        details.revealCardDetails(B, isTap2PayCard = true, cardExpiry = "08/28")
        assertEquals("456", state { it.revealedCardDetails?.pan == "5105105105105100" }.revealedCardDetails!!.cvv)
        assertTrue(server.requestLog().contains("POST /card/issue-virtual-card -> 200"))
    }

    @Test
    fun revealingACardTheServerDoesNotKnowShowsAnError() = runBlocking {
        // This GUID ends in 0009 and matches none of the four cards the server holds.
        details.revealCardDetails("c1a7f3e0-0009-4a51-9d1e-6f0a1b2c3d09", isTap2PayCard = false, cardExpiry = "01/30")
        val failed = state { it.errorData != null }
        assertNotNull(failed.errorData)
        // Whatever the error state holds, it must not carry card A's number.
        assertTrue(failed.revealedCardDetails?.pan != "4111111111111111")
    }

    @Test
    fun unarchivingFromTheDetailsMovesTheCardBackToTheActiveList() = runBlocking {
        // C is the archived card, and the wait makes sure the repository holds it before it is
        // unarchived.
        component.archivedCardsRepository().fetchArchivedCards()
        withTimeout(20_000) { component.archivedCardsRepository().archivedCards.first { !it.data.isNullOrEmpty() } }
        // The screen watches the card while the request runs.
        val moved = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(20_000) { details.cardsDetailsDomainModel.first { it.card?.cardGuid == C && !it.card!!.isCardArchived } }
        }
        details.handleArchiveOperation(C, setArchive = false, isUndo = false)
        moved.await()
        // Both sides are checked: the app's active repository now has C, and the server's stored C
        // is no longer archived.
        assertTrue(component.activeCardsRepository().getCard(C) != null)
        assertTrue(!CardRoutes.cards(server)[C]!!.archived)
    }
}
