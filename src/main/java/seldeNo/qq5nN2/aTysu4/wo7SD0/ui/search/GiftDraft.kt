/*
 * Holds one gift purchase draft as an immutable serializable record, so the whole draft can be
 * encoded and restored.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import kotlinx.serialization.Serializable

/**
 * When decoding with default settings, a missing termsAccepted becomes false, while every other
 * field, including the nullable iid, must be present.
 */
@Serializable
data class GiftDraft(
    val draftId: String,             // 草稿ID
    val giftName: String,            // 礼物名称
    val amount: Int,                 // 金额
    val productCode: String,         // 礼物代码
    val deliveryMethod: String,      // 交付类型
    val checkoutId: String,          // 结账ID

    val paymentMid: String,          // 支付方式的mid
    val termsAccepted: Boolean = false,

    val imageSrc: String, // 礼物图片
    val currency: String, // 币种
    val iid: String?,
)
