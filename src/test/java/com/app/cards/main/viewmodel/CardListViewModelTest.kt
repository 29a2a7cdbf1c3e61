package com.app.cards.main.viewmodel

import app.card.ui.state.CardEvent
import app.card.ui.state.CardState
import app.card.ui.state.NavigationEvent2
import app.cards.di3.CardHomeTest.Companion.A
import app.cards.di3.CardHomeTest.Companion.B
import app.cards.di3.CardHomeTest.Companion.C
import app.cards.di3.CardHomeTest.Companion.D
import app.di.component.TxProfileViewModels
import app.standin.CardRoutes
import app.standin.StandInServer
import app.wallet.feature.main.model.CardFilterOption
import cards.ui.activation.CardListUiState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The card list with its Active / Archived tabs (CardListViewModel over the card list's domain
 * model), made by the launcher's Hilt factory in the app as it starts, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CardListViewModelTest {
    /**
     * Must stay above the two fields below, so the app and the view model are built against this
     * server.
     */
    private val server = StandInServer.start().pointAppAt()
    private val app = TxProfileViewModels()
    private val list = app.create(CardListViewModel::class.java)

    @After
    fun tearDown() {
        app.close()
        server.close()
        StandInServer.unpointApp()
    }

    /** The screen's state, collected as the screen collects it (the flow runs while subscribed). */
    private fun <T> whileShown(block: () -> T): T = runBlocking {
        // Runs on Dispatchers.Default because block runs without suspending on runBlocking's own
        // thread, which it holds until it returns.
        val collector: Job = launch(kotlinx.coroutines.Dispatchers.Default) { list.cardListUiState.collect {} }
        // Cancelling in finally lets runBlocking return even when block throws, since runBlocking
        // waits for its child coroutines to finish.
        try { block() } finally { collector.cancel() }
    }

    private fun state(predicate: (CardListUiState) -> Boolean): CardListUiState {
        try {
            // An IllegalStateException from the wait is rethrown as an AssertionError whose
            // message shows the state the list last held.
            TxProfileViewModels.awaitUntil(20) { predicate(list.cardListUiState.value) }
        } catch (e: IllegalStateException) {
            throw AssertionError("the list shows ${list.cardListUiState.value}", e)
        }
        return list.cardListUiState.value
    }

    private fun guids(s: CardListUiState) = s.allCardsList.map { it.cardGuid }

    @Test
    fun theListShowsEveryCardThenTheArchivedTab() = whileShown {
        list.getPaginatedCards()
        // Compared as sets, so the order of the cards does not matter.
        assertEquals(setOf(A, B, C, D), guids(state { it.allCardsList.size == 4 }).toSet())
        // Shows that the list requested each card's details from the server.
        assertTrue(server.requestLog().any { it.startsWith("POST /card/details") })

        list.onFilterChanged(CardFilterOption.ARCHIVED)
        assertEquals(listOf(C), guids(state { guids(it) == listOf(C) }))
    }

    @Test
    fun archivingFromTheListMovesTheCardToTheArchivedTab() = whileShown {
        list.getPaginatedCards()
        state { it.allCardsList.size == 4 }
        list.onFilterChanged(CardFilterOption.ARCHIVED)
        state { guids(it) == listOf(C) }
        list.handleCardEvent(CardEvent.ArchiveCardRequested(A, true, false))
        // Waits until the server records A as archived before checking the tab, so the list is
        // checked against a change the server already holds.
        TxProfileViewModels.awaitUntil(20) { CardRoutes.cards(server)[A]!!.archived }
        assertEquals(setOf(A, C), guids(state { guids(it).toSet() == setOf(A, C) }).toSet())
    }

    @Test
    fun aTapOnACardOpensItsDetails() = runBlocking {
        list.getPaginatedCards()
        val card = whileShown { state { it.allCardsList.isNotEmpty() }.allCardsList.first() }
        // UNDISPATCHED runs the coroutine on this thread until it suspends in first(), so it is
        // already waiting on navigationEvents when the event below is emitted. The wait is bounded
        // at 10_000 ms.
        val opened = async(kotlinx.coroutines.Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { list.navigationEvents.first() } }
        list.handleCardEvent(CardState.CardLoaded(card))
        // Waits for completion first, so the await below returns at once.
        TxProfileViewModels.awaitUntil(10) { opened.isCompleted }
        assertEquals(card.cardGuid, (opened.await() as NavigationEvent2.ShowCardDetails).cardViewData?.cardGuid)
    }
}
