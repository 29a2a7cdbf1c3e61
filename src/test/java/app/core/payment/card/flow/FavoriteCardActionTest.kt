/*
 * Drives the component's favoriteCardAction against a StandInServer started for each test
 * instance. Each test checks both the last emission of the returned flow and the card record the
 * server keeps. Setting and then unsetting favourite round-trips. An archived card gives an
 * ErrorResult coded CARD_ARCHIVED, and its stored flag stays false.
 */
package app.core.payment.card.flow

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.di3.Resource
import app.di.component.DaggerAppComponent
import app.standin.CardRoutes
import app.standin.StandInServer
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Marking a card favourite, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteCardActionTest {
    /**
     * Declared before favourite, so the server is started and the app pointed at it before the
     * component is built. tearDown closes it and unpoints the app so the next test starts clean.
     */
    private val server = StandInServer.start().pointAppAt()
    private val favourite = DaggerAppComponent.builder()
        .applicationContextModule(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        .build()
        .favoriteCardAction()

    @After
    fun tearDown() {
        server.close()
        StandInServer.unpointApp()
    }

    @Test
    fun markingACardFavouriteIsKeptByTheServer() = runBlocking {
        // last() collects the whole flow and keeps only its final emission, so any earlier
        // emissions are skipped.
        val result = favourite(B, true).last()
        assertTrue(result is Resource.PagedResult)
        assertEquals(true, result.data?.isFavourite)
        // CardRoutes.cards reads the server's own records by id, so this checks that the change
        // reached the server, not just the returned data.
        assertTrue(CardRoutes.cards(server)[B]!!.favourite)
        assertEquals(false, favourite(B, false).last().data?.isFavourite)
        assertFalse(CardRoutes.cards(server)[B]!!.favourite)
    }

    @Test
    fun anArchivedCardCannotBeMarkedFavourite() = runBlocking {
        val result = favourite(C, true).last()
        assertTrue(result is Resource.ErrorResult)
        assertEquals("CARD_ARCHIVED", (result as Resource.ErrorResult).errorCode)
        assertFalse(CardRoutes.cards(server)[C]!!.favourite)
    }

    private companion object {
        /**
         * B and C must exist in the server's seeded cards, and C must be archived there for the
         * second test to get CARD_ARCHIVED.
         */
        const val B = "c1a7f3e0-0002-4a51-9d1e-6f0a1b2c3d02"
        const val C = "c1a7f3e0-0003-4a51-9d1e-6f0a1b2c3d03"
    }
}
