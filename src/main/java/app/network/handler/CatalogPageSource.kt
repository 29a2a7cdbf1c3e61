package app.network.handler

import app.core.di3.Resource

/**
 * Loads one page of a paged list: [K] names the page, [V] is what a page holds.
 */
interface CatalogPageSource<K, V> {
    suspend fun fetchPage(nextPage: K, pageSize: Int): Resource<V>
}
