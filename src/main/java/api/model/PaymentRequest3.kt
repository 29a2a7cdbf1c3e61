/*
 * Gson payment body in which amount, currency and user are required, while payments and
 * riskAttributes fall back to defaults.
 */
package api.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PaymentRequest3(
    @SerializedName("paymentAmount")
    val paymentAmount: Int,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("user")
    val user: ContactInfo,
    @SerializedName("payments")
    val payments: ArrayList<PaymentRequest2> = ArrayList(),
    @SerializedName("riskAttributes")
    val riskAttributes: RiskAttributes = RiskAttributes()
)
