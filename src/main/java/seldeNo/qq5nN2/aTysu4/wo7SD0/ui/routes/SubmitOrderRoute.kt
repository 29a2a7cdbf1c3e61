/*
 * UiAction route with one subtype wrapping a GiftCardDraft, compared by value.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes

import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.GiftCardDraft
import app.session.ui.UiAction

sealed class SubmitOrderRoute : UiAction {

    data class Submit(val submitOrderDetailsData: GiftCardDraft) : SubmitOrderRoute()

}
