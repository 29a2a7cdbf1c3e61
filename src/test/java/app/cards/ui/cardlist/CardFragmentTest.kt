package app.cards.ui.cardlist

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.addcard.test.Screen
import app.cards.di3.MyCardViewModel
import app.core.di3.SessionHolder
import app.core.di3.SessionStore
import app.start.HostDriver
import app.start.StandInServerRule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Job: the home card carousel, from the app's start: signing in ends on the carousel
 * (Destination.AUTH_TO_MY_CARD -> CardFragment -> CardCarouselNavHost -> CardsScreen over
 * MyCardViewModel), which shows the server's active cards; a card fetch asked for by a card link
 * refreshes them only once the session has its JWT and risk id.
 */
// Its own sandbox, so Compose's frame clock ticks for this screen (see EmailSignInTest).
@Config(instrumentedPackages = ["app.cards.home"])
@RunWith(RobolectricTestRunner::class)
class CardFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        SessionStore.rmsId = null
        SessionHolder.token = null
    }

    private fun cardRequests() = standIn.server.requestLog().count { it.startsWith("POST /card/details") }

    @Test
    fun signingInOpensTheCarouselOfTheServersCardsWhichRefreshesOnlyWithJwtAndRiskId() {
        val (activity, host) = HostDriver.home(signedIn = true).also { controller = it.controller }
        val home = HostDriver.viewModel<MyCardViewModel>(host)

        assertTrue(Screen.waitUntil(Duration.ofSeconds(20)) { home.mainScreenUiState.value.latestCardsList.size == 3 })
        val focused = home.mainScreenUiState.value.latestCardsList[0]
        assertTrue(Screen.allTexts(activity).toString(), Screen.waitUntil { Screen.allTexts(activity).contains(focused.cardBalance) })

        // Swiping to the second card and back focuses each in turn.
        fun pager() = Screen.nodes(activity).first { SemanticsProperties.HorizontalScrollAxisRange in it.config }
        assertTrue(Screen.waitUntil { Screen.layout(activity); pager().size.width > 0 })
        for (page in listOf(1, 0)) {
            pager().config[SemanticsActions.ScrollToIndex].action!!.invoke(page)
            assertTrue(Screen.waitUntil { home.mainScreenUiState.value.cardPosition == page })
        }

        // A fetch without the risk id is dropped (and the request flag cleared).
        SessionHolder.token = "jwt"
        val before = cardRequests()
        SessionStore.doFetchCard(true)
        assertTrue(Screen.waitUntil { !SessionStore.fetchCard.value })
        Screen.waitUntil(Duration.ofSeconds(1)) { false }
        assertEquals(before, cardRequests())

        // With both, the carousel reloads its cards from the server.
        SessionStore.rmsId = "risk-session"
        SessionStore.doFetchCard(true)
        assertTrue(Screen.waitUntil { cardRequests() > before })
        assertFalse(SessionStore.fetchCard.value)
    }
}
