package app.modules.shopping.data

import api.model.DraftRequest
import api.model.ProductItem
import app.core.di3.Resource
import app.shopping.catalog.orders.CheckoutResult
import app.shopping.catalog.orders.OrderConfirmation

/** Gift-card checkout and order submission. */
interface GiftCardCheckoutService {
    /** Checkout for a gift-card order. */
    suspend fun checkout(shoppingGifCardCheckoutRequest: ProductItem): Resource<CheckoutResult>

    /** Submits a gift-card order. */
    suspend fun submitOrder(shoppingGiftCardSubmitRequest: DraftRequest): Resource<OrderConfirmation>
}
