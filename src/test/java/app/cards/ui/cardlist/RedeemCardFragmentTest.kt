package app.cards.ui.cardlist

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.addcard.test.Screen
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.di.component.presentation.viewmodel.RedeemCardViewModel
import app.standin.AddCardRoutes
import app.standin.StandInServer
import app.start.HostDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Redeeming a card by its code, from the app's start: the redeem screen the add-card menu opens. */
@RunWith(RobolectricTestRunner::class)
class RedeemCardFragmentTest {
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

    private fun openRedeem(): FragmentActivity {
        controller = HostDriver.launch()
        val activity = controller!!.get() as FragmentActivity
        (activity as Navigator2).navigateTo(Destination.REDEEM_CARD)
        Screen.waitUntil { Screen.textFields(activity).isNotEmpty() }
        return activity
    }

    private fun redeem(activity: FragmentActivity, code: String) {
        Screen.type(Screen.textFields(activity).single(), code)
        Screen.waitUntil { true }
        Screen.click(activity, app.core.text.LocalizedStrings.getValueForKey(activity, "card_add_redeem_mpc_menu"))
    }

    private fun currentDestination(activity: FragmentActivity): Int? =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .navController.currentDestination?.id

    @Test
    fun aGoodCodeAddsItsCardAndOpensTheCardAddedScreen() {
        val data = AddCardRoutes.data(server!!)
        data.redeemCodes["GIFT-2024-XYZ"] = "redeemed-card-guid"
        val activity = openRedeem()
        assertEquals(app.di.component.R.id.redeemCardFragment, currentDestination(activity))

        redeem(activity, "GIFT-2024-XYZ")

        assertTrue(Screen.waitUntil { data.added.any { it.cardGuid == "redeemed-card-guid" } })
        assertTrue(Screen.waitUntil { currentDestination(activity) == app.di.component.R.id.cardAddedCompleteFragment })
    }

    @Test
    fun aBlankOrUnknownCodeIsRefusedOnTheScreen() {
        val activity = openRedeem()
        redeem(activity, "   ")
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains(RedeemCardViewModel.BLANK_CODE) })
        assertTrue(server!!.requestLog().none { it.startsWith("POST /card/redeem") })

        redeem(activity, "NOT-A-CODE")
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains("INVALID_CODE") })
        assertEquals(app.di.component.R.id.redeemCardFragment, currentDestination(activity))
    }
}
