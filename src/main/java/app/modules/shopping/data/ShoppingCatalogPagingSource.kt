/*
 * Exposes the catalogue through one PagedDataLoader, built over the injected page source with
 * PagingPolicy.
 */
package app.modules.shopping.data

import app.core.di3.Resource
import app.network.handler.CatalogPageSource
import app.network.handler.PagedDataLoader
import app.offers.Catalog
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/** [ProductCatalog] that loads the catalogue page by page through [PagedDataLoader] and [PagingPolicy]. */
class ShoppingCatalogPagingSource @Inject constructor(
    dataSource: CatalogPageSource<Int, Catalog>,
) : ProductCatalog {

    /**
     * catalogList and fetchAllPages share this loader, so the flow shows what fetchAllPages loads.
     */
    private val loader = PagedDataLoader(dataSource, PagingPolicy)

    override val catalogList: StateFlow<Resource<Catalog>> = loader.resultFlow

    override suspend fun fetchAllPages(onPageLoaded: () -> Unit) = loader.fetchAllPages(onPageLoaded)
}
