package app.mobile.shopping.ui.viewmodel

import app.checkout.gifts.CreateCheckoutMutation
import app.mobile.shopping.ShopRouteArgs
import app.mobile.shopping.ShopTestHost
import app.pay.googlepay.PaidGooglePay
import app.session.ui.UiAction
import app.standin.ShopRoutes
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.SubmitOrderRoute
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftDraft
import java.time.Duration

/**
 * Job: pay with Google Pay. The payment sheet's answer reaches the checkout fragment's view model,
 * goes through the shared payment service to the draft's view model, which authorizes the payment
 * (ApiService.authorizeV2) and starts the order.
 */
@RunWith(RobolectricTestRunner::class)
class GooglePayPaymentTest {
    private lateinit var host: ShopTestHost
    private val jobs = mutableListOf<Job>()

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
        jobs.forEach { it.cancel() }
        PaidGooglePay.uninstall()
        host.close()
    }

    private fun <T> collect(flow: Flow<T>): List<T> {
        val seen = java.util.concurrent.CopyOnWriteArrayList<T>()
        jobs += CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen += it } }
        return seen
    }

    /** A checkout the server opened for the app's own checkout call, and the draft that carries its ids. */
    private fun openCheckout(amount: Int): Pair<ShopRoutes.Checkout, GiftDraft> {
        val cinema = host.shop.catalogue.first { it.productCode == "GC-CINEMA" }
        val start = GiftDraft("", cinema.name, amount, cinema.productCode, "email", "", "", false, cinema.imageUrl, cinema.currency, cinema.iid)
        val opener = host.viewModel(GooglePayCheckoutViewModel2::class.java, ShopRouteArgs.draft(start))
        collect(opener.googlePlayState)
        assertTrue(host.runUntil { opener.googlePlayState.value.canUseGooglePay })
        opener.onCreateCheckout()
        assertTrue(host.runUntil { host.shop.checkouts.isNotEmpty() })
        val checkout = host.shop.checkouts.values.single()
        return checkout to start.copy(draftId = checkout.draftOrderId, checkoutId = checkout.checkoutId, paymentMid = checkout.paymentMid)
    }

    @Test
    fun thePaidSheetAuthorizesTheCheckoutAndStartsItsOrder() {
        PaidGooglePay.install()
        val (checkout, draft) = openCheckout(30)
        val pay = host.viewModel(GooglePayCheckoutViewModel2::class.java, ShopRouteArgs.draft(draft))
        val fragment = host.viewModel(GooglePayCheckoutViewModel::class.java)
        val actions: List<UiAction> = collect(pay.uiActions)
        collect(pay.googlePlayState)
        host.runUntil { pay.googlePlayState.value.canUseGooglePay }

        // The sheet's answer, as the fragment's result launcher hands it over.
        fragment.handleGooglePayResponse(ApiTaskResult(PaymentData.fromJson(PaidGooglePay.PAYMENT_JSON), Status.RESULT_SUCCESS))

        assertTrue(host.runUntil { actions.any { it is SubmitOrderRoute.Submit } })
        assertTrue(checkout.paid)
        assertTrue(host.server.requestLog().any { it.startsWith("POST /" + ShopRoutes.AUTHORIZE_PATH) && it.endsWith("200") })
        val order = (actions.first { it is SubmitOrderRoute.Submit } as SubmitOrderRoute.Submit).submitOrderDetailsData
        assertEquals(checkout.draftOrderId, order.draftId)
        assertEquals(30, order.amount)
        assertEquals("CARD", order.paymentType)
    }

    @Test
    fun aCancelledSheetAuthorizesNothing() {
        PaidGooglePay.install()
        val (checkout, draft) = openCheckout(20)
        val pay = host.viewModel(GooglePayCheckoutViewModel2::class.java, ShopRouteArgs.draft(draft))
        val fragment = host.viewModel(GooglePayCheckoutViewModel::class.java)
        val actions: List<UiAction> = collect(pay.uiActions)
        collect(pay.googlePlayState)

        fragment.handleGooglePayResponse(ApiTaskResult(null, Status(CommonStatusCodes.CANCELED)))

        host.runUntil(Duration.ofSeconds(2)) { false }
        assertFalse(checkout.paid)
        assertTrue(actions.none { it is SubmitOrderRoute.Submit })
        assertTrue(host.server.requestLog().none { it.startsWith("POST /" + ShopRoutes.AUTHORIZE_PATH) })
    }

    @Test
    fun theServerRefusesAPaymentForAnotherAmount() {
        PaidGooglePay.install()
        val (checkout, draft) = openCheckout(50)
        // The same checkout, but a draft whose amount was changed after it was opened.
        val pay = host.viewModel(GooglePayCheckoutViewModel2::class.java, ShopRouteArgs.draft(draft.copy(amount = 60)))
        val fragment = host.viewModel(GooglePayCheckoutViewModel::class.java)
        collect(pay.googlePlayState)
        host.runUntil { pay.googlePlayState.value.canUseGooglePay }

        fragment.handleGooglePayResponse(ApiTaskResult(PaymentData.fromJson(PaidGooglePay.PAYMENT_JSON), Status.RESULT_SUCCESS))

        assertTrue(host.runUntil { pay.uiState.value.error != null })
        assertFalse(checkout.paid)
    }
}
