/*
 * Models each outcome a payment attempt can report as one sealed type, so a when expression over
 * it must cover every case without an else branch.
 */
package payment.result

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import app.pay.config.PaymentDataRequest2

sealed interface PaymentResult {

    data class ResultWrapper(
        val result: PaymentDataRequest2
    ) : PaymentResult

    data class TaskResult(
        val task: Task<PaymentData>
    ) : PaymentResult

    object Unavailable : PaymentResult

    data class Error(
        val errorMessage: String,
        val errorCode: String
    ) : PaymentResult

    object Cancelled : PaymentResult

}
