/*
 * A view model that takes a gift-card draft from the navigation route and turns the server's order
 * confirmation into screen state. submitOrder collects the use case's Resource flow on the IO
 * dispatcher. Loading and data-less success show loading, an error marks the draft ORDER_ERROR,
 * and a paged result with data fills in the order and logs analytics. UI events map to one-off
 * effects, and Retry submits the current draft again.
 */
package app.mobile.shopping.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.di.IoDispatcher
import app.config2.CardMockController
import app.core.di3.Resource
import app.session.ui.BaseViewModel
import app.session.ui.UiState
import app.shopping.catalog.orders.OrderConfirmation
import app.shopping.catalog.orders.OrderStatus
import app.shopping.catalog.orders.statusMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderAnalytics
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.SubmitOrderUseCase
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.ReviewScreenEffect
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.ReviewScreenEvent
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftCardDraft

/**
 * The order-status screen (named BaseFragment by its factory and key holders): submits the paid
 * draft of the route once and shows the order the server confirms; in mock mode the route's order
 * is shown as it is.
 */
class BaseFragment @Inject constructor(
    private val submitOrderUseCase: SubmitOrderUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val orderAnalytics: OrderAnalytics,
    savedStateHandle: SavedStateHandle,
    private val cardMockController: CardMockController,
) : BaseViewModel<GiftCardDraft, ReviewScreenEvent, ReviewScreenEffect>(
    UiState(savedStateHandle.toRoute<GiftCardDraft>())
) {

    init {
        // The mock flag is read once, at creation; toggling it later does not start a submission.
        if (!cardMockController.mockedState.value.isEnabled) submitOrder()
    }

    private fun submitOrder() {
        // With no draft in the state, nothing is launched and no loading is shown.
        val draft = uiState.value.data ?: return
        // The collection runs in viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launch(dispatcher) {
            // Only the draft id is sent. A PagedResult whose data is null changes nothing, so the
            // screen stays as the last result left it.
            submitOrderUseCase(draft.draftId).collect { result ->
                when (result) {
                    is Resource.PagedResult -> result.data?.let { onOrderConfirmed(draft, it) }
                    is Resource.ErrorResult -> {
                        // The draft is first stored with ORDER_ERROR, then the server's message
                        // and code are reported.
                        setSuccess(draft.copy(orderStatus = OrderStatus.ORDER_ERROR))
                        setError(result.errorMessage, result.errorCode)
                    }
                    is Resource.LoadingResult, is Resource.SuccessResult -> setLoading()
                }
            }
        }
    }

    private fun onOrderConfirmed(draft: GiftCardDraft, order: OrderConfirmation) {
        // The link comes from the first line detail of the first order item. A missing step
        // anywhere gives null, and then onShareClick shares nothing.
        val egiftUrl = order.order_items.firstOrNull()?.order_line_details?.firstOrNull()?.links?.egiftUrl
        // Only number, status and link are replaced; name, amount and the other draft fields are
        // kept.
        setSuccess(
            draft.copy(
                orderNumber = order.order_number,
                orderStatus = statusOf(order.status),
                eGiftURL = egiftUrl,
            )
        )
        // Logged after the state update. The amount is the grand total's value as text, and the
        // draft's currency is used when the server sends none.
        orderAnalytics(
            orderID = order.id,
            productName = draft.giftName,
            productCode = draft.productCode,
            amount = order.price_summary.grand_total.value.toString(),
            currency = order.price_summary.grand_total.currency ?: draft.currency,
        )
    }

    /** The server's status text as the app's OrderStatus (see statusMessage); texts it does not know are UNKNOWN. */
    private fun statusOf(status: String): OrderStatus =
        OrderStatus.entries.firstOrNull { it.statusMessage() == status } ?: OrderStatus.ORDER_STATUS_UNKNOWN

    override fun onUiEvent(event: ReviewScreenEvent) {
        // The base handling runs before this screen's mapping; ReviewResult needs nothing more
        // here.
        super.onUiEvent(event)
        when (event) {
            is ReviewScreenEvent.OpenSupport -> sendEffect(ReviewScreenEffect.ShowSupport(event.supportUrl))
            is ReviewScreenEvent.OpenGift -> sendEffect(ReviewScreenEffect.ShowGift(event.giftLink))
            is ReviewScreenEvent.Retry -> submitOrder()
            is ReviewScreenEvent.Closed -> sendEffect(ReviewScreenEffect.Done)
            is ReviewScreenEvent.Dismissed -> sendEffect(ReviewScreenEffect.Cancel)
            is ReviewScreenEvent.ReviewResult -> Unit
        }
    }

    /** Sends the screen [action] to carry out. */
    fun onUiAction(action: ReviewScreenEffect) = sendEffect(action)

    /** Shares the order's e-gift link; an order without one shares nothing. */
    fun onShareClick() {
        uiState.value.data?.eGiftURL?.let { sendEffect(ReviewScreenEffect.ShowGift(it)) }
    }
}
