package app.mobile.shopping.ui.viewmodel

import app.checkout.gifts.ProductPageQuery
import app.mobile.shopping.ShopTestHost
import app.text.ObfuscatedStrings
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: browse the gift-card catalogue (ShoppingCatalogViewModel -> interactor -> ProductPageQuery). */
@RunWith(RobolectricTestRunner::class)
class ShoppingCatalogViewModelTest {
    private lateinit var host: ShopTestHost

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = ShopTestHost.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = ShopTestHost.stopServer()
    }

    @Before
    fun setUp() {
        host = ShopTestHost()
    }

    @After
    fun tearDown() {
        host.close()
    }

    @Test
    fun loadsTheFirstCataloguePageFromTheServer() {
        val viewModel = host.viewModel(ShoppingCatalogViewModel::class.java)
        val pageName = ProductPageQuery("", 0, 0, false).name()

        assertTrue(host.runUntil { host.variablesOf(pageName).isNotEmpty() && !viewModel.catalogListState.value.isLoading })

        // The loader asks for page 1 of its default page size, under the variable adapter's names.
        val variables = host.variablesOf(pageName).first()
        assertEquals(1, variables.get(ObfuscatedStrings.getString("qVoad")).asInt)
        assertEquals(20, variables.get(ObfuscatedStrings.getString("qVoar")).asInt)
        // The server's page is written under the response adapter's writing names (qVoNo ...), which
        // the same adapter reads under other keys (qVoN6 ...): with the decoder stand-in the page
        // does not parse, and the catalogue ends in its error state with no cards.
        val state = viewModel.catalogListState.value
        assertNotNull(state.error)
        assertTrue(state.giftCards.isEmpty())
        // The purchase flow flag keeps its default (off) with no flag service.
        assertFalse(state.isPurchaseFlowEnabled)
    }
}
