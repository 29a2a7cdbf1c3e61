/*
 * Contract for checking Google Pay readiness, starting a payment-data load, and exposing allowed
 * payment methods as JSON.
 */
package app.pay.googlepay

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

interface GooglePayService {
    suspend fun fetchCanUseGooglePay(): Boolean
    fun getLoadPaymentDataTask(price: String, currency: String): Task<PaymentData>
    fun getAllowedPaymentMethods(): String
}
