package app.modules.shopping.data

import app.core.di3.Resource
import app.offers.Catalog
import kotlinx.coroutines.flow.StateFlow

/**
 * Repository exposing the product catalog.
 */
interface ProductCatalog {
  /**
   * Holds an instance of fetched catalog from the server.
   */
  val catalogList: StateFlow<Resource<Catalog>>

  /**
   * Loads all pages of the catalog.
   */
  suspend fun fetchAllPages(onPageLoaded: () -> Unit = {})
}
