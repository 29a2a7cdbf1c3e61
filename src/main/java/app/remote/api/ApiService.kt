package app.remote.api

import api.model.PaymentRequest3
import app.payments.model.AuthorizePaymentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The shop's REST calls: the payment authorization of a checkout. */
interface ApiService {

    /** Authorizes the Google Pay payment of [checkoutId] under the merchant id the checkout gave. */
    @POST("payment/authorize-v2")
    suspend fun authorizeV2(
        @Query("merchantId") merchantId: String,
        @Query("checkoutId") checkoutId: String,
        @Body paymentRequest: PaymentRequest3,
    ): Response<AuthorizePaymentResponse>
}
