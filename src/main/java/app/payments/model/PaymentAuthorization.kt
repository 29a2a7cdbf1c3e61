/*
 * Gson-mapped payment authorization result: identifier, payment method and decision as strings,
 * plus the approved amount as a Double.
 */
package app.payments.model

import com.google.gson.annotations.SerializedName

data class PaymentAuthorization(
    @SerializedName("authorizationId") val authorizationId: String,
    @SerializedName("paymentMethod") val paymentMethod: String,
    @SerializedName("decision") val decision: String,
    @SerializedName("approvedAmount") val approvedAmount: Double,
)
