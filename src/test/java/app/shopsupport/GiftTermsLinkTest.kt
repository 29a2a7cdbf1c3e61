package app.shopsupport

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.addcard.test.Screen
import app.mobile.shopping.ShopTestHost
import app.start.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job: a gift's web or PDF link in the app. The gift-card graph opens a link in a gift's terms
 * (offer -> terms -> PdfViewerScreen); the terms are reached only by picking a gift in the
 * catalogue. The catalogue lists none: the purchase-flow flag keeps its default (off), and the
 * catalogue's call stops in the client's network check (hidden service name qqiy). So the screen
 * shows its promo text alone and no viewer opens.
 */
// Its own sandbox, so Compose's frame clock ticks for this screen (see EmailSignInTest).
@Config(instrumentedPackages = ["app.shopsupport.terms"])
@RunWith(RobolectricTestRunner::class)
class GiftTermsLinkTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()

        // Text keys (the decoder stand-in shows keys): the catalogue's promo text, title and orders action.
        val CATALOGUE = listOf("q6Jl7", "q6Jlz", "q6JlO")
    }

    @Test
    fun theCatalogueOffersNoGiftWhoseLinkCouldOpen() {
        ShopTestHost(standIn.server).use { host ->
            val activity = host.openShop()
            assertTrue(Screen.waitUntil { Screen.allTexts(activity).containsAll(CATALOGUE) })
            assertEquals(CATALOGUE, Screen.allTexts(activity))
            assertFalse(hasWebView(activity.window.decorView))
        }
    }

    private fun hasWebView(v: View): Boolean =
        v is WebView || (v is ViewGroup && (0 until v.childCount).any { hasWebView(v.getChildAt(it)) })
}
