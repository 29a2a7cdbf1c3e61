package api.model

/** Checkout request for one gift card: the product, its currency and amount, image and catalogue id. */
data class ProductItem(
    val productCode: String,
    val currency: String,
    val amount: Int,
    val imageSrc: String,
    val iid: String,
)
