package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import kotlinx.serialization.Serializable

/**
 * Represents a product offer.
 *
 * @param productCode product identifier
 * @param title product title
 * @param description product description
 * @param imageRes product image reference
 * @param maxAmount greatest amount
 * @param minAmount smallest amount
 * @param amountOptions available amounts
 * @param isAmountVariable whether the product has a variable amount
 * @param currency currency of the amounts
 * @param termsAndConditions terms and conditions of the offer
 * @param iid optional identifier
 */
@Serializable
data class ProductOffer(
    val productCode: String,
    val title: String,
    val description: String,
    val imageRes: String,
    val maxAmount: Int,
    val minAmount: Int,
    val amountOptions: List<Int>,
    val isAmountVariable: Boolean,
    val currency: String,
    val termsAndConditions: String,
    val iid: String?
)
