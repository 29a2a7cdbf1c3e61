package app.cards.ui.cardlist

import android.app.Activity
import app.addcard.test.Screen
import app.cards.di3.MyCardViewModel
import app.di.component.R
import app.standin.CardRoutes
import app.start.HostDriver
import app.start.StandInServerRule
import app.wallet.feature.main.model.CardFilterOption
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Job: the card list with its Active / Archived tabs, from the app's start: after signing in (the
 * carousel loads the server's active cards), the bottom navigation's wallet tab opens
 * CardListFragment -> CardListScreen over CardListViewModel, which lists those cards with their
 * balances; the Archived chip lists the server's archived card.
 */
// Its own sandbox, so Compose's frame clock ticks for this screen (see EmailSignInTest).
@Config(instrumentedPackages = ["app.cards.list"])
@RunWith(RobolectricTestRunner::class)
class CardListFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun theWalletTabListsTheServersActiveCardsAndTheArchivedChipItsArchivedOne() {
        val (activity, host) = HostDriver.home(signedIn = true).also { controller = it.controller }
        val home = HostDriver.viewModel<MyCardViewModel>(host)
        assertTrue(Screen.waitUntil(Duration.ofSeconds(20)) { home.mainScreenUiState.value.latestCardsList.size == 3 })
        val balances = home.mainScreenUiState.value.latestCardsList.map { it.cardBalance!! }

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.nav_card_list
        assertTrue(Screen.waitUntil { host.childFragmentManager.primaryNavigationFragment is CardListFragment })
        assertTrue(Screen.allTexts(activity).toString(), Screen.waitUntil { Screen.allTexts(activity).containsAll(balances) })

        val archived = CardRoutes.cards(standIn.server).values.single { it.archived }.balance.toString()
        Screen.click(activity, CardFilterOption.ARCHIVED.name)
        // The list's new items are laid out on a frame's layout pass, which this host asks for.
        assertTrue(Screen.allTexts(activity).toString(), Screen.waitUntil {
            Screen.layout(activity)
            Screen.allTexts(activity).let { archived in it && it.none { t -> t in balances } }
        })
    }
}
