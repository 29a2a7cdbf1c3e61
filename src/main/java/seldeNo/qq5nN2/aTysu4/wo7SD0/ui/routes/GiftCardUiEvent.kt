package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes

import app.session.ui.SessionContract

/** Events of the product-offer screen. */
sealed class GiftCardUiEvent : SessionContract {

    /** The amount picked for the gift card. */
    data class ItemSelected(val amount: Int) : GiftCardUiEvent()
}
