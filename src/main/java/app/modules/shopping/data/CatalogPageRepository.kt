/*
 * Fetches one catalog page by number and size through an Apollo GraphQL query that is watched
 * against the normalized cache with the cache-and-network policy. The watched flow goes to
 * ApolloResponseHandler.collectPages with extractors for the mapped catalog, its page count and a
 * products key, and one Resource is taken from the flow it returns.
 */
package app.modules.shopping.data

import api.model.CatalogPageRequest
import app.checkout.gifts.ProductPageQuery
import app.core.di3.Resource
import app.network.handler.ApolloResponseHandler
import app.network.handler.CatalogPageSource
import app.offers.Catalog
import app.offers.CatalogMapper
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.watch
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Fetches a single page of the shopping catalog over GraphQL on top of the normalized cache
 * (cache-and-network).
 */
class CatalogPageRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val apolloQueryResponseHandler: ApolloResponseHandler,
) : CatalogPageSource<Int, Catalog> {

    override suspend fun fetchPage(nextPage: Int, pageSize: Int): Resource<Catalog> {
        val request = CatalogPageRequest(
            pageNumber = nextPage,
            pageSize = pageSize,
        )

        // Setting fetchThrows and refetchThrows to false makes Apollo emit fetch errors inside
        // responses instead of throwing them. When getMobileCatalog is null, the catalog is null
        // and the page count is 1.
        return apolloQueryResponseHandler.collectPages(
            flow = apolloClient
                .query(ProductPageQuery(request.catalogId, request.pageNumber, request.pageSize, true))
                .fetchPolicy(FetchPolicy.CacheAndNetwork)
                .watch(fetchThrows = false, refetchThrows = false),
            extract = { data ->
                val page = data?.getMobileCatalog
                val catalog = page?.let(CatalogMapper::convertPage)
                // A missing catalog still reports a single page
                catalog to (page?.totalPages ?: 1)
            },
            extractProducts = { productsKey(it.products) },
        )
            .first { it !is Resource.SuccessResult }
    }
}
