/*
 * Each test starts a StandInServer and a TxProfileViewModels app, then creates MyCardViewModel
 * from them. The field order matters: the server is pointed at before the view model is made.
 * Tests ask for the first page of cards with getPaginatedCards(null), then wait through state
 * until mainScreenUiState passes a predicate. They then check the carousel, the repositories'
 * reset on a new session, or navigation and focus events. tearDown closes the app before the
 * server and unpoints the app.
 */
package app.cards.di3

import app.auth.model.AuthResult
import app.card.ui.state.CardDetailState
import app.card.ui.state.CardFlowState
import app.card.ui.state.CardState
import app.core.di3.Resource
import app.di.component.TxProfileViewModels
import app.standin.StandInServer
import cards.ui.activation.HomeScreenState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home carousel (MyCardViewModel over CardsHomeViewModel), made by the launcher's Hilt factory
 * in the app as it starts, against the stand-in server's cards.
 */
@RunWith(RobolectricTestRunner::class)
class CardHomeTest {
    private val server = StandInServer.start().pointAppAt()
    private val app = TxProfileViewModels()
    private val home = app.create(MyCardViewModel::class.java)

    @After
    fun tearDown() {
        app.close()
        server.close()
        StandInServer.unpointApp()
    }

    /**
     * Returns the state read again after the wait, which may be newer than the one that matched.
     */
    private fun state(predicate: (HomeScreenState) -> Boolean): HomeScreenState {
        TxProfileViewModels.awaitUntil(20) { predicate(home.mainScreenUiState.value) }
        return home.mainScreenUiState.value
    }

    @Test
    fun theCarouselShowsTheServersActiveCards() {
        home.getPaginatedCards(null)
        val cards = state { it.latestCardsList.isNotEmpty() }.latestCardsList.map { it.cardGuid }
        // Compared as a set, and archived card C is expected to be absent.
        assertEquals(setOf(A, B, D), cards.toSet())
        assertTrue(server.requestLog().any { it.startsWith("POST /card/details") })
    }

    /** A new session (saved as a sign-in saves it) sets the loaded card list and the held preferences back to loading. */
    @Test
    fun aNewSessionClearsTheLoadedCardsAndPreferences() = runBlocking {
        home.getPaginatedCards(null)
        state { it.latestCardsList.isNotEmpty() }
        val active = app.singleton.activeCardsRepository()
        val preferences = app.singleton.communicationPreferencesRepository()
        // runCatching keeps a failed preferences load from ending the test, and the next
        // assertions check that both repositories have left loading.
        runCatching { preferences.getUserPreferences() }
        assertTrue(active.activeCards.first() !is Resource.LoadingResult)
        assertTrue(preferences.selroRel.value !is Resource.LoadingResult)
        // Both flows are read right after saveSession with no wait, so saving the session must
        // have reset them by the time it returns.
        app.singleton.sessionManager().saveSession(AuthResult("next-user", null, null, null, null))
        assertEquals(Resource.LoadingResult, active.activeCards.first())
        assertEquals(Resource.LoadingResult, preferences.selroRel.value)
    }

    @Test
    fun aTapOnACardOpensItsDetailsAndSwipingMovesTheFocus() = runBlocking {
        home.getPaginatedCards(null)
        val card = state { it.latestCardsList.size == 3 }.latestCardsList.first { it.cardGuid == B }
        // Started UNDISPATCHED so the collector is subscribed before the tap emits the navigation
        // event.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { home.navigationEvents.first() } }
        home.handleCardUiEvent(CardState.CardLoaded(card))
        // The cast fails the test if the first event is of any other type.
        val event = opened.await() as CardDetailState.CardDetailLoaded
        assertEquals(B, event.cardViewData.cardGuid)

        // Index 2 is the third card, and the wait is for the carousel's position to reach it.
        home.handleCardUiEvent(CardFlowState.SelectIndex(2))
        assertEquals(2, state { it.cardPosition == 2 }.cardPosition)
    }

    companion object {
        const val A = "c1a7f3e0-0001-4a51-9d1e-6f0a1b2c3d01"
        const val B = "c1a7f3e0-0002-4a51-9d1e-6f0a1b2c3d02"
        const val C = "c1a7f3e0-0003-4a51-9d1e-6f0a1b2c3d03"
        const val D = "c1a7f3e0-0004-4a51-9d1e-6f0a1b2c3d04"
    }
}
