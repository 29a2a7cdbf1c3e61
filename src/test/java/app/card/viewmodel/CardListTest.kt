/*
 * Each test builds a new Dagger component and drives its cards interactor against a StandInServer,
 * loading or filtering the list and then waiting for a cardsDomainModel emission whose GUID list
 * passes a predicate. The server's seeded store holds A, B and D as active and C as archived, as
 * the first test asserts. Archive requests are checked both on the server's stored cards and in
 * its request log.
 */
package app.card.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.component.DaggerAppComponent
import app.standin.CardRoutes
import app.standin.StandInServer
import app.wallet.feature.main.model.CardFilterOption
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The card list with its Active / Archived tabs, and archiving, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardListTest {
    private val server = StandInServer.start().pointAppAt()
    private val component = DaggerAppComponent.builder()
        .applicationContextModule(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        .build()
    private val cards = component.cardsInteractor()

    @After
    fun tearDown() {
        server.close()
        StandInServer.unpointApp()
    }

    /**
     * Returns the GUIDs of the first matching emission in their shown order, and fails after 20
     * seconds if none matches.
     */
    private fun guids(predicate: (List<String>) -> Boolean): List<String> = runBlocking {
        withTimeout(20_000) { cards.cardsDomainModel.first { predicate(it.cards.map { c -> c.cardGuid }) } }
            .cards.map { it.cardGuid }
    }

    @Test
    fun tabsListTheServersActiveCardsNewestFirstAndItsArchivedOnes() = runBlocking {
        cards.loadCards(CardFilterOption.ACTIVE)
        assertEquals(listOf(B, A, D), guids { it.size == 3 })
        cards.loadCards(CardFilterOption.ARCHIVED)
        assertEquals(listOf(C), guids { it == listOf(C) })
    }

    @Test
    fun archivingMovesTheCardToTheArchivedTabAndTheServerKeepsIt() = runBlocking {
        cards.loadCards(CardFilterOption.ALL)
        // Waiting for all four cards means the archive call acts on a loaded list.
        guids { it.size == 4 }
        cards.handleArchiveOperation(A, setArchive = true, isUndo = false)
        // This is checked with no wait, so the server must already have changed by the time
        // handleArchiveOperation returns.
        assertTrue(CardRoutes.cards(server)[A]!!.archived)
        cards.setCurrentFilter(CardFilterOption.ARCHIVED)
        // The two GUIDs are compared as sets, so their order in the tab does not matter.
        assertEquals(setOf(A, C), guids { it.toSet() == setOf(A, C) }.toSet())
        cards.setCurrentFilter(CardFilterOption.ACTIVE)
        assertEquals(listOf(B, D), guids { it == listOf(B, D) })
    }

    @Test
    fun unarchivingACardThatIsNotArchivedSendsNothing() = runBlocking {
        cards.loadCards(CardFilterOption.ALL)
        guids { it.size == 4 }
        // A is not archived, so asking to unarchive it must send no archive-card request and leave
        // the stored card unchanged.
        cards.handleArchiveOperation(A, setArchive = false, isUndo = false)
        assertFalse(server.requestLog().any { it.startsWith("POST /card/archive-card") })
        assertFalse(CardRoutes.cards(server)[A]!!.archived)
    }

    @Test
    fun theNextPageAppendsToTheFirstTwenty() = runBlocking {
        val store = CardRoutes.cards(server)
        // This adds 25 active cards whose creation times are a day apart. For example, i = 7 gives
        // GUID 00000000-0000-4000-8000-000000000007 and number 4111111111000007.
        for (i in 1..25) {
            val guid = "00000000-0000-4000-8000-%012d".format(i)
            store[guid] = CardRoutes.StoredCard(guid, "4111111111%06d".format(i), "000", "01/30",
                "2025-01-%02dT00:00:00Z".format(i), 1.0, "USD", "VISA", 101L)
        }
        cards.loadCards(CardFilterOption.ACTIVE)
        // The store now has 25 + 3 = 28 active cards. The first page stops at 20.
        assertEquals(20, guids { it.size == 20 }.size)
        cards.loadCards(CardFilterOption.ACTIVE, nextPage = true)
        // The next page adds the other 8. Turning the list into a set and still counting 28 shows
        // that no card came twice across the pages.
        assertEquals(28, guids { it.size == 28 }.toSet().size)
    }

    /**
     * These GUIDs match the cards seeded in the server and are also used by CardDetailsTest.
     */
    companion object {
        const val A = "c1a7f3e0-0001-4a51-9d1e-6f0a1b2c3d01"
        const val B = "c1a7f3e0-0002-4a51-9d1e-6f0a1b2c3d02"
        const val C = "c1a7f3e0-0003-4a51-9d1e-6f0a1b2c3d03"
        const val D = "c1a7f3e0-0004-4a51-9d1e-6f0a1b2c3d04"
    }
}
