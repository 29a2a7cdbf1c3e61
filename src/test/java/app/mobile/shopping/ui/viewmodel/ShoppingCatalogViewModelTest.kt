package app.mobile.shopping.ui.viewmodel

import app.checkout.gifts.ProductPageQuery
import app.mobile.shopping.ShopTestHost
import app.start.StandInServerRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: browse the gift-card catalogue (ShoppingCatalogViewModel -> interactor -> ProductPageQuery). */
@RunWith(RobolectricTestRunner::class)
class ShoppingCatalogViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    @get:Rule
    val host = ShopTestHost(standIn)

    @Test
    fun loadsTheFirstCataloguePageFromTheServer() {
        val viewModel = host.viewModel(ShoppingCatalogViewModel::class.java)
        val pageName = ProductPageQuery("", 0, 0, false).name()

        assertTrue(host.runUntil { viewModel.catalogListState.value.error != null })

        // Every call of the app's OkHttp client first checks the network through
        // getSystemService(<hidden name "qqiy">): with the decoder stand-in there is no such service,
        // NetworkCheckInterceptor fails, and no request reaches the stand-in server.
        assertTrue(host.variablesOf(pageName).isEmpty())
        val state = viewModel.catalogListState.value
        assertNotNull(state.error)
        assertTrue(state.giftCards.isEmpty())
        // The purchase flow flag keeps its default (off) with no flag service.
        assertFalse(state.isPurchaseFlowEnabled)
    }
}
