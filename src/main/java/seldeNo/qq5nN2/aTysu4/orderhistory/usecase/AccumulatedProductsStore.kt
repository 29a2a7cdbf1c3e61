/*
 * Exposes products gathered from catalog pages as observable state, fed by invoking it with each
 * page.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import kotlinx.coroutines.flow.StateFlow

import app.offers.Catalog
import app.offers.Product

interface AccumulatedProductsStore {
    val accumulatedProducts: StateFlow<List<Product>>

    operator fun invoke(catalogs: Catalog?, isFirstPage: Boolean)
}
