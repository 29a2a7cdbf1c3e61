package app.modules.shopping.data

import app.core.di3.Resource
import api.model.DraftRequest
import api.model.PaymentRequest3
import api.model.ProductItem
import app.payments.model.AuthorizePaymentResponse
import app.shopping.catalog.orders.CheckoutResult
import app.shopping.catalog.orders.OrderConfirmation

/**
 * Payment services contract.
 */
interface PaymentService {
  /**
   * Initiates a GraphQL call responsible for checkout.
   */
  suspend fun checkoutGiftCard(shoppingGifCardCheckoutRequest: ProductItem): Resource<CheckoutResult>

  /**
   * Initiates a GraphQL call responsible for giftCard card submission.
   */
  suspend fun submitOrder(shoppingGiftCardSubmitRequest: DraftRequest): Resource<OrderConfirmation>

  /**
   * Interface to interact with payment.
   */
  suspend fun authorizePayment(
      merchantId: String,
      checkoutId: String,
      paymentAuthRequest: PaymentRequest3
  ): Resource<AuthorizePaymentResponse>
}
