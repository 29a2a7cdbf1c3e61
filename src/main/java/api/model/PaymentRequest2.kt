package api.model

import com.google.gson.annotations.SerializedName

/**
 * Payment request
 */
data class PaymentRequest2(
    @SerializedName("paymentMethod") val paymentMethod: String,
    @SerializedName("payload") val payload: CardToken,
    @SerializedName("amount") val amount: Int,
    @SerializedName("billingAddress") val billingAddress: PostalAddress,
)
