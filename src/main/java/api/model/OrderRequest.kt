package api.model

import com.google.gson.annotations.SerializedName

/**
 * Order request
 */
data class OrderRequest(
    @SerializedName("sender") val sender: SenderInfo,
    @SerializedName("payment_info") val paymentInfo: PaymentRequest,
    @SerializedName("deviceInfo") val deviceInfo: IpAddress,
    @SerializedName("order_items") val orderItems: List<GiftCardOrder>,
    @SerializedName("external_id") val externalId: String,
)
