/*
 * Cart routes as UiAction: one wraps a ProductOffer, the other is a data-free singleton.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer
import app.session.ui.UiAction

sealed class CartRoute : UiAction {

    data class ShoppingCardRoute(val shoppingCard: ProductOffer) : CartRoute()

    object CartEmpty : CartRoute()

}
