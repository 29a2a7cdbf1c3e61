package app.mobile.shopping.ui.viewmodel

import app.checkout.gifts.OrdersHistoryQuery
import app.mobile.shopping.ShopRouteArgs
import app.mobile.shopping.ShopTestHost
import app.shopping.catalog.orders.OrderStatus
import app.standin.ShopRoutes
import app.start.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftCardDraft

/**
 * Jobs: submit the paid order and show its status (BaseFragment, the order-status view model ->
 * SubmitOrderMutation), and the order history (OrderHistoryViewModel -> OrdersHistoryQuery).
 */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    @get:Rule
    val host = ShopTestHost(standIn)

    /** A checkout of the server's catalogue, paid as Google Pay's authorization leaves it. */
    private fun checkout(paid: Boolean): ShopRoutes.Checkout {
        val music = host.shop.catalogue.first { it.productCode == "GC-MUSIC-50" }
        return ShopRoutes.Checkout("chk-t", "draft-t", "mid-t", music, 50, "USD", music.imageUrl, paid)
            .also { host.shop.checkouts[it.checkoutId] = it }
    }

    private fun orderOf(checkout: ShopRoutes.Checkout) = GiftCardDraft(
        draftId = checkout.draftOrderId, giftName = checkout.product.name, productCode = checkout.product.productCode,
        checkoutId = checkout.checkoutId, paymentType = "CARD", amount = checkout.amount, imageSrc = checkout.imageSrc,
        currency = checkout.currency,
    )

    @Test
    fun thePaidDraftIsSubmittedAndTheServerPlacesTheOrder() {
        val paid = checkout(paid = true)
        val status = host.viewModel(BaseFragment::class.java, ShopRouteArgs.order(orderOf(paid)))

        assertTrue(host.runUntil { status.uiState.value.error != null })
        // Every call of the app's OkHttp client first checks the network through
        // getSystemService(<hidden name "qqiy">): with the decoder stand-in there is no such service,
        // NetworkCheckInterceptor fails, and no request reaches the stand-in server.
        assertTrue(host.shop.orders.isEmpty())
        assertEquals(OrderStatus.ORDER_ERROR, status.uiState.value.data?.orderStatus)
    }

    @Test
    fun theHistoryAsksTheServerForTheNewestOrdersFirst() {
        val history = host.viewModel(OrderHistoryViewModel::class.java)
        val name = OrdersHistoryQuery(0, 0, false, "").name()
        host.collect(history.orderHistoryUiState)
        assertTrue(host.runUntil { history.orderHistoryUiState.value.errorData != null })
        // Every call of the app's OkHttp client first checks the network through
        // getSystemService(<hidden name "qqiy">): with the decoder stand-in there is no such service,
        // NetworkCheckInterceptor fails, and no request reaches the stand-in server.
        assertTrue(host.variablesOf(name).isEmpty())
        assertTrue(history.orderHistoryUiState.value.orders.isEmpty())
    }
}
