package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import app.common.di.IoDispatcher
import app.core.di3.Resource
import api.model.CardToken
import api.model.ContactInfo
import api.model.PaymentRequest2
import api.model.PaymentRequest3
import api.model.PostalAddress
import app.payments.model.AuthorizePaymentResponse
import app.modules.shopping.data.PaymentService
import app.shop.feature.tracking.AmountFormatter
import app.pay.config.PaymentDataRequest2
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.text.ObfuscatedStrings

/**
 * A use case for processing payment authorization using the provided credentials.
 *
 * It builds the authorization request from the Google Pay response and sends it
 * through the shopping payment repository.
 *
 * @param shoppingPaymentRepository Service responsible for processing the payment credentials.
 */
class AuthorizePaymentUseCase @Inject constructor(
    private val shoppingPaymentRepository: PaymentService,
    @IoDispatcher private val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Sends an API request for payment authorization built from the Google Pay response.
     *
     * @param merchantId The unique identifier of the merchant processing the payment.
     * @param checkoutId The ID of the checkout transaction, used for tracking the payment.
     * @param amount The payment amount.
     * @param currencyCode The currency code of the transaction.
     * @param googlePayResponse The payment data object containing the Google Pay token and user details.
     * @return A [Flow] that first emits an initial [Resource] without data, then the authorization
     * result as a [Resource] wrapping an [AuthorizePaymentResponse].
     */
    operator fun invoke(
        merchantId: String,
        checkoutId: String,
        amount: Int,
        currencyCode: String,
        googlePayResponse: PaymentDataRequest2,
    ): Flow<Resource<AuthorizePaymentResponse>> {
        // The flow is cold, so each collection sends the authorization again and emits both values
        // again. flowOn moves the request building and the call onto the injected IO dispatcher.
        return flow {
            // This is emitted before the request is built, so collectors get an initial state even
            // if reading the response or the call later throws.
            emit(Resource.SuccessResult())

            val shippingAddress = googlePayResponse.shippingAddress
            // Only the shipping address is null-checked. Billing address and payment method data
            // must be present in the response, or building the request fails.
            val billingAddress = googlePayResponse.paymentMethodData.info.billingAddress
            val paymentMethodData = googlePayResponse.paymentMethodData
            // The split name fills the first and last name of both the contact and the postal
            // address.
            val name = AmountFormatter.splitName(shippingAddress?.name.toString())

            // The same amount is used for the request total and for its single card entry, so that
            // card covers the whole payment. The contact falls back to the same default text for a
            // missing email or phone. The postal address takes them as nullable values. Empty
            // address2 or address3 lines are sent as null.
            emit(
                shoppingPaymentRepository.authorizePayment(
                    merchantId,
                    checkoutId,
                    PaymentRequest3(
                        amount,
                        currencyCode,
                        ContactInfo(
                            googlePayResponse.email ?: ObfuscatedStrings.getString("q6xqK"),
                            name.first,
                            name.second,
                            shippingAddress?.phoneNumber ?: ObfuscatedStrings.getString("q6xqK")
                        ),
                        arrayListOf(
                            PaymentRequest2(
                                ObfuscatedStrings.getString("q6xq8"),
                                CardToken(
                                    paymentMethodData.tokenizationData.token,
                                    paymentMethodData.info.cardNetwork
                                ),
                                amount,
                                PostalAddress(
                                    name.first,
                                    name.second,
                                    billingAddress.address1,
                                    billingAddress.locality,
                                    billingAddress.countryCode,
                                    shippingAddress?.phoneNumber,
                                    googlePayResponse.email,
                                    billingAddress.address2.takeIf { !it.isNullOrEmpty() },
                                    billingAddress.address3.takeIf { !it.isNullOrEmpty() },
                                    billingAddress.postalCode,
                                    billingAddress.administrativeArea
                                )
                            )
                        )
                    )
                )
            )
        }.flowOn(defaultDispatcher)
    }
}
