/*
 * Builds Google Pay request JSON with org.json and hands it to the injected PaymentsClient.
 * Property initializers build a base object holding the API version, a card payment method, and an
 * allowed-methods array that adds a tokenization entry to that same card object.
 * fetchCanUseGooglePay and buildPaymentDataJson both write into the one shared baseRequest.
 * JSONObject.put changes and returns the object it is called on, so keys written by one call
 * remain in later requests.
 */
package app.pay.googlepay

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient

import kotlinx.coroutines.tasks.await

import app.pay.config.GooglePayConfig

import org.json.JSONArray
import org.json.JSONObject

import app.text.ObfuscatedStrings

class GooglePayServiceImpl(
    private val paymentsClient: PaymentsClient
) : GooglePayService {

    private val baseRequest = JSONObject()
        .put(ObfuscatedStrings.getString("afq"), GooglePayConfig.GOOGLE_PAY_API_MAJOR_VERSION)
        .put(ObfuscatedStrings.getString("afV"), GooglePayConfig.GOOGLE_PAY_API_MINOR_VERSION)

    private val baseCardPaymentMethod = JSONObject()
        .put(ObfuscatedStrings.getString("afN"), ObfuscatedStrings.getString("af6"))
        .put(
            ObfuscatedStrings.getString("afm"),
            JSONObject()
                .put(ObfuscatedStrings.getString("afj"), JSONArray(GooglePayConfig.SUPPORTED_METHODS))
                .put(ObfuscatedStrings.getString("af3"), JSONArray(GooglePayConfig.SUPPORTED_NETWORKS))
                .put(ObfuscatedStrings.getString("afl"), true)
                .put(
                    ObfuscatedStrings.getString("afg"), JSONObject()
                        .put(ObfuscatedStrings.getString("afE"), ObfuscatedStrings.getString("afo"))
                )
        )

    /**
     * This put adds the tokenization entry to baseCardPaymentMethod itself, so the readiness
     * check's array also carries it. The initializers run in declaration order, so this must stay
     * below baseCardPaymentMethod.
     */
    private val _allowedPaymentMethods = JSONArray().put(
        baseCardPaymentMethod
            .put(
                ObfuscatedStrings.getString("afY"),
                JSONObject()
                    .put(ObfuscatedStrings.getString("afN"), ObfuscatedStrings.getString("aff"))
                    .put(
                        ObfuscatedStrings.getString("afm"),
                        JSONObject(GooglePayConfig.DIRECT_TOKENIZATION_PARAMETERS)
                    )
            )
    )

    /**
     * Serializes on each call, so the text reflects the shared object's current contents.
     */
    override fun getAllowedPaymentMethods(): String {
        return _allowedPaymentMethods.toString()
    }

    private val merchantInfo = JSONObject()
        .put(ObfuscatedStrings.getString("afC"),ObfuscatedStrings.getString("afy"))

    // This function constructs the transaction info JSON for loading payment data
    private fun getTransactionInfo(price: String): JSONObject {
        // A new object is made per call; only price varies, and it is inserted exactly as passed,
        // with no formatting.
        return JSONObject()
            .put(ObfuscatedStrings.getString("afS"), price)
            .put(ObfuscatedStrings.getString("af2"), ObfuscatedStrings.getString("aft"))
            .put(ObfuscatedStrings.getString("af5"), ObfuscatedStrings.getString("afG"))
            .put(ObfuscatedStrings.getString("afd"), ObfuscatedStrings.getString("afr"))
    }

    // This function constructs the full PaymentDataRequest JSON object
    private fun buildPaymentDataJson(priceLabel: String): JSONObject {
        // Returns baseRequest itself, not a copy. put replaces an existing key, so repeated calls
        // overwrite the same keys instead of adding duplicates.
        return baseRequest
            .put(ObfuscatedStrings.getString("afH"), _allowedPaymentMethods)
            .put(ObfuscatedStrings.getString("afP"), getTransactionInfo(priceLabel))
            .put(ObfuscatedStrings.getString("af4"), merchantInfo)
            .put(ObfuscatedStrings.getString("afv"), true)
            .put(
                ObfuscatedStrings.getString("afn"), JSONObject()
                    .put(ObfuscatedStrings.getString("af1"), true)
                    .put(ObfuscatedStrings.getString("af9"), JSONArray(GooglePayConfig.SHIPPING_SUPPORTED_COUNTRIES))
            ).put(ObfuscatedStrings.getString("afp"), true)
    }

    override suspend fun fetchCanUseGooglePay(): Boolean {
        return try {
            val isReadyToPayJson = baseRequest
                .put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod))
                .toString()

                val request = IsReadyToPayRequest.fromJson(isReadyToPayJson)
                val task = paymentsClient.isReadyToPay(request)
            // await suspends until the task finishes, and a null result counts as false. Errors
            // from fromJson or a failed task reach the catch and also return false.
            task.await() ?: false
        } catch (e: Exception) {
            false
        }
    }

    override fun getLoadPaymentDataTask(price: String, currency: String): Task<PaymentData> {
        // price goes into the transaction info as the priceLabel argument.
        val paymentDataRequestJson = buildPaymentDataJson(price)
        // Unlike the readiness check, exceptions thrown while parsing here reach the caller.
        val paymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        // The Task is returned unawaited, so the caller decides how to receive the PaymentData.
        return paymentsClient.loadPaymentData(paymentDataRequest)
    }

}
