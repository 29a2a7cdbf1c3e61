package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import app.offers.Catalog
import app.offers.Product
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * In-memory store for products that have been accumulated as the user scrolls
 * through the catalog. Each call to [invoke] applies one page of results from
 * the loader, keeping only products whose minimum and maximum prices are positive,
 * and either replaces the current list (first page) or merges in newly-seen products
 * (subsequent pages), deduplicating by [app.offers.Product.productCode].
 * A null page leaves the list unchanged.
 */
class ProductListStore @Inject constructor() : AccumulatedProductsStore {

    /**
     * Holds the products kept across all pages applied since the last first page.
     */
    private val _accumulatedProducts = MutableStateFlow<List<Product>>(emptyList())
    override val accumulatedProducts: StateFlow<List<Product>> = _accumulatedProducts

    override operator fun invoke(catalogs: Catalog?, isFirstPage: Boolean) {
        if (catalogs == null) return
        // Products with a zero or negative minimum or maximum price are dropped before either
        // branch runs.
        val newProducts = catalogs.products.filter { prod ->
            prod.pricing.maxAmount > 0 && prod.pricing.minAmount > 0
        }

        when {
            // A first page always replaces the list, even when nothing passes the price filter,
            // which clears it.
            isFirstPage -> _accumulatedProducts.value = newProducts
            // Later pages with no valid products leave the list untouched. For a duplicate code,
            // associateBy keeps the later product at the earlier position: [A, B] + [B', C] gives
            // [A, B', C].
            newProducts.isNotEmpty() -> {
                // Merge old + new items, then De-duplicate by productCode to ensure distinct entries
                val combinedList = _accumulatedProducts.value + newProducts

                // This Map maintains key uniqueness based on the List item's productCode.
                // Using the product code as the key ensures each product exists only once.
                val uniqueItemMap = combinedList.associateBy { it.productCode }

                // Convert the map back to a list and assign it
                _accumulatedProducts.value = uniqueItemMap.values.toList()
            }
        }
    }
}
