package app.mobile.shopping.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.session.ui.BaseViewModel
import app.session.ui.UiState
import app.shop.client.feature.cart.CartCheckout
import javax.inject.Inject
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.CheckoutRoute
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.GiftCardUiEvent
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftDraft

/**
 * The product-offer screen: the offer comes from the route, and a picked amount that the offer
 * allows becomes the gift draft that the checkout starts from.
 */
class ShoppingCardDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<CartCheckout, GiftCardUiEvent, CheckoutRoute>(
    UiState(CartCheckout(savedStateHandle.toRoute<ProductOffer>()))
) {

    override fun onUiEvent(event: GiftCardUiEvent) {
        super.onUiEvent(event)
        when (event) {
            is GiftCardUiEvent.ItemSelected -> selectAmount(event.amount)
        }
    }

    private fun selectAmount(amount: Int) {
        val offer = uiState.value.data?.shoppingCardItem ?: return
        // A variable card takes any amount between its bounds; a fixed one only its own amounts.
        val allowed = if (offer.isAmountVariable) amount in offer.minAmount..offer.maxAmount
        else amount in offer.amountOptions || amount == offer.minAmount
        if (!allowed) {
            setError(amountError(offer))
            return
        }
        val draft = GiftDraft(
            draftId = "",
            giftName = offer.title,
            amount = amount,
            productCode = offer.productCode,
            deliveryMethod = DELIVERY_EMAIL,
            checkoutId = "",
            paymentMid = "",
            imageSrc = offer.imageRes,
            currency = offer.currency,
            iid = offer.iid,
        )
        setSuccess(CartCheckout(offer, draft))
        sendEffect(CheckoutRoute.ShoppingCheckoutRoute(draft))
    }

    private fun amountError(offer: ProductOffer): String =
        "${offer.minAmount}-${offer.maxAmount} ${offer.currency}"

    private companion object {
        /** An e-gift is delivered as a link. */
        const val DELIVERY_EMAIL = "email"
    }
}
