/*
 * Routes PaymentService calls to two injected services without changing arguments or results.
 * Checkout and order submission go to the GraphQL service, and payment authorization goes to the
 * REST service. No state is kept and no call order is enforced here, and each Resource, success or
 * failure, is returned as received.
 */
package app.modules.shopping.data

import app.core.di3.Resource
import api.model.DraftRequest
import api.model.PaymentRequest3
import api.model.ProductItem
import app.payments.model.AuthorizePaymentResponse
import app.shopping.catalog.orders.CheckoutResult
import app.shopping.catalog.orders.OrderConfirmation
import javax.inject.Inject

/**
 * Default [PaymentService] wiring GraphQL + REST payment services.
 */
class PaymentServiceImpl @Inject constructor(
    private val shoppingPaymentRestService: PaymentRestService,
    private val shoppingPaymentGraphQLService: ApolloGraphQLService,
) : PaymentService {
  /**
   * Initiates a GraphQL call responsible for checkout.
   */
  override suspend fun checkoutGiftCard(shoppingGifCardCheckoutRequest: ProductItem): Resource<CheckoutResult> =
      shoppingPaymentGraphQLService.checkoutGiftCard(shoppingGifCardCheckoutRequest)

  /**
   * Initiates a GraphQL call responsible for giftCard card submission.
   */
  override suspend fun submitOrder(shoppingGiftCardSubmitRequest: DraftRequest): Resource<OrderConfirmation> =
      shoppingPaymentGraphQLService.submitOrder(shoppingGiftCardSubmitRequest)

  /**
   * Arguments are forwarded in the order the REST contract declares them, so swapping merchantId
   * and checkoutId here would send them to the wrong parameters.
   */
  override suspend fun authorizePayment(
      merchantId: String,
      checkoutId: String,
      paymentAuthRequest: PaymentRequest3
  ): Resource<AuthorizePaymentResponse> =
      shoppingPaymentRestService.authorizePayment(merchantId, checkoutId, paymentAuthRequest)
}
