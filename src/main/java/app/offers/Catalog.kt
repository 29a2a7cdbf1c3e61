package app.offers

/**
 * One page of the gift-card catalogue as the app keeps it: the page's number, how many pages the
 * catalogue has, and the page's products.
 */
data class Catalog(
    val pageNumber: Int,
    val totalPages: Int,
    val products: List<Product>,
)
