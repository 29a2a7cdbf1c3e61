package app.modules.shopping.data

import app.core.di3.Resource
import app.network.handler.ApolloResponseHandler
import app.offers.Product
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** What tells two catalogue pages apart: their products' codes, in order. */
fun productsKey(products: List<Product>): List<String> = products.map { it.productCode }

/**
 * One page of a watched query as a Resource: a SuccessResult (no data) while the page loads, then
 * the page or the error. Only a page whose products differ from the last one passes.
 */
fun <T : Operation.Data, R, F> ApolloResponseHandler.collectPages(
    flow: Flow<ApolloResponse<T>>,
    extract: (T?) -> Pair<R?, Int>,
    extractProducts: (R) -> F?,
): Flow<Resource<R>> =
    handleApolloQueryResponseOnlyIfChanged(
        queryFlow = flow,
        dataExtractor = extract,
        fingerprint = extractProducts,
    ).map { if (it is Resource.LoadingResult) Resource.SuccessResult<Nothing>() else it }
