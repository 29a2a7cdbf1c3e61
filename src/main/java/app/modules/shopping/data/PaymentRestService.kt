/*
 * Declares the REST call that authorizes a payment for a given merchant and checkout, returning
 * the outcome wrapped in Resource.
 */
package app.modules.shopping.data

import app.core.di3.Resource
import api.model.PaymentRequest3
import app.payments.model.AuthorizePaymentResponse

/**
 * REST-based authorize-payment contract.
 */
interface PaymentRestService {
  suspend fun authorizePayment(
      merchantId: String,
      checkoutId: String,
      paymentAuthRequest: PaymentRequest3
  ): Resource<AuthorizePaymentResponse>
}
