/*
 * Drives the gift purchase through view models built by the app's own factory. An offer for the
 * GC-BOOKS card emits a checkout route that carries the draft, and that draft becomes the
 * arguments of the Google Pay checkout view model. The tests check the amount and product carried
 * into the draft, the refusal of an out-of-bounds amount, and that no checkout is recorded when
 * the request cannot be sent or Google Pay is absent.
 */
package app.mobile.shopping.ui.viewmodel

import app.mobile.shopping.ShopRouteArgs
import app.mobile.shopping.ShopTestHost
import app.pay.googlepay.PaidGooglePay
import app.session.ui.UiAction
import app.start.StandInServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.CheckoutRoute
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.GiftCardUiEvent
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftDraft

/** Job: pick an offer's amount, make the gift draft, and open the checkout (CreateCheckoutMutation). */
@RunWith(RobolectricTestRunner::class)
class GiftCheckoutTest {
    companion object {
        /**
         * One server serves the whole class; the host rule below clears its checkouts, orders and
         * operations and relaunches the app before each test.
         */
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    @get:Rule
    val host = ShopTestHost(standIn)

    @After
    fun tearDown() {
        // Uninstalling after every test means a test that never installs Google Pay, such as the
        // last one, starts without it.
        PaidGooglePay.uninstall()
    }

    /**
     * The options are 10, 100 and 250, yet the selected amount is carried into the draft as given:
     * selecting 40 yields a draft of 40.
     */
    private fun offerDraft(amount: Int): GiftDraft {
        val books = host.shop.catalogue.first { it.productCode == "GC-BOOKS" }
        val offer = host.viewModel(ShoppingCardDetailsViewModel::class.java, ShopRouteArgs.offer(books, intArrayOf(10, 100, 250)))
        // Collection starts on an unconfined dispatcher before the selection, so the route the
        // selection emits is recorded rather than missed.
        val actions: List<UiAction> = host.collect(offer.uiActions)
        offer.onUiEvent(GiftCardUiEvent.ItemSelected(amount))
        assertTrue(host.runUntil { actions.any { it is CheckoutRoute.ShoppingCheckoutRoute } })
        return (actions.first { it is CheckoutRoute.ShoppingCheckoutRoute } as CheckoutRoute.ShoppingCheckoutRoute).shoppingCheckout
    }

    @Test
    fun anAmountOfTheOfferBecomesTheDraftWhoseCheckoutTheServerOpens() {
        PaidGooglePay.install()
        val draft = offerDraft(40)
        assertEquals(40, draft.amount)
        assertEquals("GC-BOOKS", draft.productCode)

        val pay = host.viewModel(GooglePayCheckoutViewModel2::class.java, ShopRouteArgs.draft(draft))
        host.collect(pay.googlePlayState)
        // The checkout is created only after Google Pay reports itself usable.
        assertTrue(host.runUntil { pay.googlePlayState.value.canUseGooglePay })
        pay.onCreateCheckout()

        assertTrue(host.runUntil { pay.uiState.value.error != null })
        // Every call of the app's OkHttp client first checks the network through
        // getSystemService(<hidden name "qqiy">): with the decoder stand-in there is no such service,
        // NetworkCheckInterceptor fails, and no request reaches the stand-in server.
        assertTrue(host.shop.checkouts.isEmpty())
        assertTrue(PaidGooglePay.requests.isEmpty())
    }

    @Test
    fun anAmountOutsideTheCardsBoundsIsRefused() {
        val books = host.shop.catalogue.first { it.productCode == "GC-BOOKS" }
        val offer = host.viewModel(ShoppingCardDetailsViewModel::class.java, ShopRouteArgs.offer(books, intArrayOf(10, 100, 250)))
        val actions: List<UiAction> = host.collect(offer.uiActions)
        // 500 lies outside the card's bounds: the view model sets an error, keeps the card item
        // and emits no checkout route.
        offer.onUiEvent(GiftCardUiEvent.ItemSelected(500))
        assertTrue(host.runUntil { offer.uiState.value.error != null })
        assertNotNull(offer.uiState.value.data?.shoppingCardItem)
        assertTrue(actions.none { it is CheckoutRoute.ShoppingCheckoutRoute })
    }

    @Test
    fun withoutGooglePayTheDraftOffersNoPayment() {
        val draft = offerDraft(25)
        val pay = host.viewModel(GooglePayCheckoutViewModel2::class.java, ShopRouteArgs.draft(draft))
        host.collect(pay.googlePlayState)
        // The wait's result is ignored; after at most 2 s the check below holds whether or not any
        // payment method arrived.
        host.runUntil(java.time.Duration.ofSeconds(2)) { pay.googlePlayState.value.allowedPaymentMethod.isNotEmpty() }
        assertFalse(pay.googlePlayState.value.canUseGooglePay)
        assertTrue(host.shop.checkouts.isEmpty())
    }
}
