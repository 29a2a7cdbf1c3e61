/*
 * Implements CatalogListSource by handing both calls to ProductCatalog: fetchCatalogList runs
 * fetchAllPages with the given callback, and getCatalogList returns its catalogList state flow.
 */
package app.modules.shopping.data

import app.core.di3.Resource
import app.offers.Catalog
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/** Adapts the [ProductCatalog] loader to [CatalogListSource]. */
class CatalogListProvider @Inject constructor(
    private val shoppingCatalogLoadCoordinator: ProductCatalog,
) : CatalogListSource {

    override suspend fun fetchCatalogList(onPageLoaded: () -> Unit): Unit =
        shoppingCatalogLoadCoordinator.fetchAllPages(onPageLoaded)

    override fun getCatalogList(): StateFlow<Resource<Catalog>> =
        shoppingCatalogLoadCoordinator.catalogList
}
