package app.offers

/**
 * One page of the gift-card catalogue: the products on it.
 */
data class Catalog(
    val products: List<Product>,
)
