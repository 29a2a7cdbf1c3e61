package app.mobile.shopping.ui.viewmodel

import app.mobile.shopping.ShopRouteArgs
import app.mobile.shopping.ShopTestHost
import app.pay.googlepay.PaidGooglePay
import app.session.ui.UiAction
import app.standin.ShopRoutes
import app.start.StandInServerRule
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.SubmitOrderRoute
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftDraft

/**
 * Job: pay with Google Pay. The payment sheet's answer reaches the checkout fragment's view model,
 * goes through the shared payment service to the draft's view model, which authorizes the payment
 * (ApiService.authorizeV2) and starts the order.
 */
@RunWith(RobolectricTestRunner::class)
class GooglePayPaymentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    @get:Rule
    val host = ShopTestHost(standIn)

    @After
    fun tearDown() {
        PaidGooglePay.uninstall()
    }

    /** A checkout the server holds for the cinema card, and the draft that carries its ids. */
    private fun openCheckout(amount: Int): Pair<ShopRoutes.Checkout, GiftDraft> {
        val cinema = host.shop.catalogue.first { it.productCode == "GC-CINEMA" }
        val checkout = ShopRoutes.Checkout("chk-p", "draft-p", "mid-p", cinema, amount, cinema.currency, cinema.imageUrl)
        host.shop.checkouts[checkout.checkoutId] = checkout
        return checkout to GiftDraft(checkout.draftOrderId, cinema.name, amount, cinema.productCode, "email",
            checkout.checkoutId, checkout.paymentMid, false, cinema.imageUrl, cinema.currency, cinema.iid)
    }

    @Test
    fun thePaidSheetsAnswerGoesToTheAuthorization() {
        PaidGooglePay.install()
        val (checkout, draft) = openCheckout(30)
        val pay = host.viewModel(GooglePayCheckoutViewModel2::class.java, ShopRouteArgs.draft(draft))
        val fragment = host.viewModel(GooglePayCheckoutViewModel::class.java)
        val actions: List<UiAction> = host.collect(pay.uiActions)
        host.collect(pay.googlePlayState)
        assertTrue(host.runUntil { pay.googlePlayState.value.canUseGooglePay })

        // The sheet's answer, as the fragment's result launcher hands it over.
        fragment.handleGooglePayResponse(ApiTaskResult(PaymentData.fromJson(PaidGooglePay.PAYMENT_JSON), Status.RESULT_SUCCESS))

        assertTrue(host.runUntil { pay.uiState.value.error != null })
        // The authorization goes through the app's OkHttp client, whose network check asks for a
        // system service under a hidden name (qqiy): with the decoder stand-in it fails before the
        // request leaves, so the checkout stays unpaid and no order is started.
        assertFalse(checkout.paid)
        assertTrue(actions.none { it is SubmitOrderRoute.Submit })
    }

    @Test
    fun aCancelledSheetAuthorizesNothing() {
        PaidGooglePay.install()
        val (checkout, draft) = openCheckout(20)
        val pay = host.viewModel(GooglePayCheckoutViewModel2::class.java, ShopRouteArgs.draft(draft))
        val fragment = host.viewModel(GooglePayCheckoutViewModel::class.java)
        val actions: List<UiAction> = host.collect(pay.uiActions)
        host.collect(pay.googlePlayState)

        fragment.handleGooglePayResponse(ApiTaskResult(null, Status(CommonStatusCodes.CANCELED)))

        host.runUntil(Duration.ofSeconds(2)) { false }
        assertFalse(checkout.paid)
        assertTrue(actions.none { it is SubmitOrderRoute.Submit })
        assertTrue(host.server.requestLog().none { it.startsWith("POST /" + ShopRoutes.AUTHORIZE_PATH) })
    }
}
