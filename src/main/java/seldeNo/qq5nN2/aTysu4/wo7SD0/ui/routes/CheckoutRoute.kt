/*
 * UiAction routes carrying checkout drafts: a GiftDraft for the shopping checkout, and a
 * GiftCardDraft for submitting details.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes

import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftCardDraft
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftDraft
import app.session.ui.UiAction

sealed class CheckoutRoute : UiAction {

    data class ShoppingCheckoutRoute(val shoppingCheckout: GiftDraft) : CheckoutRoute()

    /**
     * Carries the same GiftCardDraft type that SubmitOrderRoute.Submit wraps.
     */
    data class SubmitDetailsRoute(val submitOrderDetailsData: GiftCardDraft) : CheckoutRoute()
}
