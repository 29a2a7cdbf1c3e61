/*
 * Gson body for one gift card order, which maps its Kotlin properties to snake_case keys such as
 * "face_value" and "product_code".
 */
package api.model

import com.google.gson.annotations.SerializedName

data class GiftCardOrder(
    @SerializedName("delivery")
    val delivery: DeliveryInfo,
    @SerializedName("receiver")
    val receiver: ContactInfo2,
    @SerializedName("face_value")
    val faceValue: Money,
    @SerializedName("type")
    val type: String,
    @SerializedName("product_code")
    val productCode: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("product_type")
    val productType: String
)
