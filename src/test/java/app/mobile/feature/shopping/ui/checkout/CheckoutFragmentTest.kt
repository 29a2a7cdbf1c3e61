package app.mobile.feature.shopping.ui.checkout

import androidx.navigation.fragment.NavHostFragment
import app.addcard.test.Screen
import app.mobile.shopping.ShopTestHost
import app.start.StandInServerRule
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job: the gift-card shop from the app's start: "send a gift" (Destination.SEND_GIFTS) opens
 * CheckoutFragment, whose nav host starts at the catalogue with its orders action.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    @Test
    fun sendGiftOpensTheCatalogue() {
        ShopTestHost(standIn.server).use { host ->
            val activity = host.openShop()

            // The catalogue: its title and orders action (texts the code hides show as their keys).
            assertTrue(Screen.waitUntil { Screen.allTexts(activity).any { it.contains("q6Jlz") } })
            val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            assertTrue(navHost.childFragmentManager.primaryNavigationFragment is CheckoutFragment)

        }
    }
}
