package payment.service

import app.pay.config.PaymentDataRequest2
import app.pay.googlepay.GooglePayService
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import payment.result.GooglePayState
import payment.result.PaymentResult

/**
 * [PaymentService] over Google Pay: each new collector of [googlePayState] first asks whether
 * Google Pay can be used; a payment puts the payment sheet's task into the state, and the sheet's
 * answer becomes the payment data, a cancellation or an error.
 */
internal class GooglePayHandlerImpl(
    private val googlePayService: GooglePayService,
    private val dispatcher: CoroutineDispatcher,
) : PaymentService {

    private val state = MutableStateFlow(GooglePayState())

    override val googlePayState: Flow<GooglePayState> = state.onStart { refreshAvailability() }

    private suspend fun refreshAvailability() {
        val canUse = withContext(dispatcher) { googlePayService.fetchCanUseGooglePay() }
        state.update {
            it.copy(canUseGooglePay = canUse, allowedPaymentMethod = googlePayService.getAllowedPaymentMethods())
        }
    }

    override fun markTransactionAsCompleted() {
        state.update { it.copy(transactionState = null) }
    }

    override suspend fun makePayment(price: String, currency: String) {
        val task = googlePayService.getLoadPaymentDataTask(price, currency)
        state.update { it.copy(transactionState = PaymentResult.TaskResult(task)) }
    }

    override suspend fun setGooglePayResult(paymentData: ApiTaskResult<PaymentData>) {
        val status = paymentData.status
        val result = when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> paymentData.result?.let(::toPaymentDataRequest)
                ?.let { PaymentResult.ResultWrapper(it) }
                ?: PaymentResult.Error(
                    CommonStatusCodes.getStatusCodeString(CommonStatusCodes.INTERNAL_ERROR),
                    CommonStatusCodes.INTERNAL_ERROR.toString(),
                )
            CommonStatusCodes.CANCELED -> PaymentResult.Cancelled
            else -> PaymentResult.Error(
                status.statusMessage ?: CommonStatusCodes.getStatusCodeString(status.statusCode),
                status.statusCode.toString(),
            )
        }
        state.update { it.copy(transactionState = result) }
    }

    /** The sheet's JSON answer as the app's model of it; an answer that does not fit gives null. */
    private fun toPaymentDataRequest(data: PaymentData): PaymentDataRequest2? =
        try {
            Gson().fromJson(data.toJson(), PaymentDataRequest2::class.java)
        } catch (e: JsonParseException) {
            null
        }
}
