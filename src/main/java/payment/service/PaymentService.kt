/*
 * Contract for a payment backend: observe Google Pay state as a flow, start a payment from price
 * and currency strings, and report the wallet task result.
 */
package payment.service

import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import kotlinx.coroutines.flow.Flow
import payment.result.GooglePayState

interface PaymentService {

    val googlePayState: Flow<GooglePayState>

    fun markTransactionAsCompleted()

    suspend fun makePayment(price: String, currency: String)

    suspend fun setGooglePayResult(
        paymentData: ApiTaskResult<PaymentData>
    )
}
