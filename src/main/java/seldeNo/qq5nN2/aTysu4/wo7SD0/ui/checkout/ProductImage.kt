package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.checkout

/**
 * Product image information
 */
data class ProductImage(
    val imageUrl: String? = null
)
