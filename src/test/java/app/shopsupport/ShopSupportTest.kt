package app.shopsupport

import android.net.Uri
import app.addcard.test.Screen
import app.mobile.shopping.ShopTestHost
import app.start.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job: support and FAQ from the shop. The order history's support action opens its sheet: the
 * sheet's link sends AppRoute.Support, which the gift-card graph opens as an intent on the support
 * address; its primary button puts the FAQ host in place of the history.
 */
// Its own sandbox, so Compose's frame clock ticks for this screen (see EmailSignInTest).
@Config(instrumentedPackages = ["app.shopsupport.support"])
@RunWith(RobolectricTestRunner::class)
class ShopSupportTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()

        // Text keys (the decoder stand-in shows keys): catalogue title and orders action, the
        // history's title and support action, the sheet's title, FAQ button and link; the FAQ list's
        // title.
        const val CATALOGUE = "q6Jlz"
        const val ORDERS = "q6JlO"
        const val HISTORY = "q6JNe"
        const val SUPPORT = "q6JNZ"
        const val SHEET = "q6JNY"
        const val FAQ_BUTTON = "q6JNn"
        const val LINK = "q6JNS"
        const val FAQ_TITLE = "qqTqG"
    }

    @Test
    fun theHistorysSupportSheetOpensTheSupportLinkAndTheFaq() {
        ShopTestHost(standIn.server).use { host ->
            val activity = host.openShop()
            assertTrue(Screen.waitUntil { Screen.allTexts(activity).any { it.contains(CATALOGUE) } })
            Screen.click(activity, ORDERS)
            assertTrue(Screen.waitUntil { Screen.layout(activity); Screen.allTexts(activity).any { it.contains(HISTORY) } })

            Sheets.click(activity, SUPPORT)
            assertTrue(Screen.waitUntil { SHEET in Sheets.texts(activity) })
            Sheets.click(activity, LINK)
            val support = shadowOf(activity).nextStartedActivity
            assertEquals("q6JVd", support.action)
            assertEquals(Uri.parse("q6JNx"), support.data)

            Sheets.click(activity, SUPPORT)
            assertTrue(Screen.waitUntil { SHEET in Sheets.texts(activity) })
            Sheets.click(activity, FAQ_BUTTON)
            assertTrue(Screen.waitUntil { Screen.layout(activity); FAQ_TITLE in Screen.allTexts(activity) })
        }
    }
}
