package app.mobile.feature.shopping.ui.checkout

import app.addcard.test.Screen
import app.mobile.shopping.ShopTestHost
import app.start.StandInServerRule
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job: the shop's order history from the app's start: the catalogue's orders action opens the
 * gift-card graph's history destination (OrderHistoryRoute over OrderHistoryViewModel), under its
 * title.
 */
// Its own sandbox, so Compose's frame clock ticks for this screen (see EmailSignInTest).
@Config(instrumentedPackages = ["app.mobile.feature.shopping.orders"])
@RunWith(RobolectricTestRunner::class)
class OrderHistoryFromShopTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()

        // Text keys (the decoder stand-in shows keys): the catalogue's title and orders action,
        // the history's title.
        const val CATALOGUE = "q6Jlz"
        const val ORDERS = "q6JlO"
        const val HISTORY = "q6JNe"
    }

    @Test
    fun theCataloguesOrdersActionOpensTheOrderHistory() {
        ShopTestHost(standIn.server).use { host ->
            val activity = host.openShop()
            assertTrue(Screen.waitUntil { Screen.allTexts(activity).any { it.contains(CATALOGUE) } })

            Screen.click(activity, ORDERS)
            assertTrue(Screen.waitUntil { Screen.layout(activity); Screen.allTexts(activity).any { it.contains(HISTORY) } })
        }
    }
}
