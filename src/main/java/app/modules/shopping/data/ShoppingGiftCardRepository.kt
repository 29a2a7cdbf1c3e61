package app.modules.shopping.data

import api.model.PaymentRequest3
import app.core.di3.Resource
import app.network.handler.ResponseHandler
import app.payments.model.AuthorizePaymentResponse
import app.remote.api.ApiService
import javax.inject.Inject

/**
 * Repository for authorizing gift card payments.
 */
class ShoppingGiftCardRepository @Inject constructor(
    private val shoppingGiftCardApi: ApiService,
    private val apiResponseHandler: ResponseHandler
) : PaymentRestService {
    /**
     * Authorize the payment request.
     * @param merchantId The merchant id.
     * @param checkoutId The checkout id.
     * @param paymentAuthRequest The payment authorization request.
     */
    override suspend fun authorizePayment(
        merchantId: String,
        checkoutId: String,
        paymentAuthRequest: PaymentRequest3
    ): Resource<AuthorizePaymentResponse> {
        // The handler wraps the API call's outcome in a Resource; no further mapping is done here.
        return apiResponseHandler.handleRepositoryResponse({
            shoppingGiftCardApi.authorizeV2(
                merchantId,
                checkoutId,
                paymentAuthRequest
            )
        })
    }
}
