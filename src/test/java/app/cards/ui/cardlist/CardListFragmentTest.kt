package app.cards.ui.cardlist

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.addcard.test.Screen
import app.di.component.R
import app.standin.StandInServer
import app.start.HostDriver
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * Job: the card list with its Active / Archived tabs, from the app's start: the bottom navigation's
 * wallet item opens CardListFragment (CardListScreen over CardListViewModel -> CardsInteractor),
 * whose filter chips load the server's cards of each tab.
 */
@RunWith(RobolectricTestRunner::class)
class CardListFragmentTest {
    companion object {
        private var server: StandInServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start().pointAppAt()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
            StandInServer.unpointApp()
        }
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun shows(activity: Activity, lastFour: String) = Screen.allTexts(activity).any { it.endsWith(lastFour) }

    private fun cardRequests() = server!!.requestLog().count { it.startsWith("POST /card/details") }

    @Test
    fun theWalletTabsListTheServersArchivedAndActiveCards() {
        controller = HostDriver.launch()
        val activity = controller!!.get() as FragmentActivity
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.nav_card_list
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(Screen.waitUntil { host.childFragmentManager.primaryNavigationFragment is CardListFragment })
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains("ARCHIVED") })

        Screen.click(activity, "ARCHIVED")
        assertTrue(Screen.allTexts(activity).toString(), Screen.waitUntil { shows(activity, "5556") })
        assertTrue(listOf("1111", "5100", "1881").none { shows(activity, it) })

        Screen.click(activity, "ACTIVE")
        assertTrue(Screen.waitUntil { listOf("1111", "5100", "1881").all { shows(activity, it) } })
        assertTrue(!shows(activity, "5556"))

        // The tab already shown is not loaded again.
        val requests = cardRequests()
        Screen.click(activity, "ACTIVE")
        Screen.waitUntil(java.time.Duration.ofSeconds(2)) { false }
        assertEquals(requests, cardRequests())
    }
}
