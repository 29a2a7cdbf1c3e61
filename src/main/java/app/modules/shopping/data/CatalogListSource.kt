package app.modules.shopping.data

import app.core.di3.Resource
import app.offers.Catalog
import kotlinx.coroutines.flow.StateFlow

/** Loads all pages of the product catalog and exposes the resulting list. */
interface CatalogListSource {
    /**
     * Returns nothing; the loaded data is read through getCatalogList.
     */
    suspend fun fetchCatalogList(onPageLoaded: () -> Unit)
    /**
     * A StateFlow always holds a value, so collectors get the latest state at once.
     */
    fun getCatalogList(): StateFlow<Resource<Catalog>>
}
