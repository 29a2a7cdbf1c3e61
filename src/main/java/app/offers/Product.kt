package app.offers

/** A gift card of the catalogue: what it is, what it costs, how it looks, and its terms. */
data class Product(
    val name: String,
    val productCode: String,
    val currency: String,
    val pricing: AmountConfig,
    val productImage: ProductImage,
    val description: String?,
    val termsAndConditions: String?,
    val iid: String?,
)
